/*
 * Binds BaseDAO to Position, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.Position;

public class PositionDAO extends BaseDAO<Position> {
	public PositionDAO() {
		super.setEntityType(Position.class);
	}
}
