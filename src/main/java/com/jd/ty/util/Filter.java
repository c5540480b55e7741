/*
 * Builds an HQL condition string from the Item fields of a Filter subclass, found by reflection,
 * and passes each filled one to HqlCriterions.
 */
package com.jd.ty.util;

import com.jd.ty.dao.util.HqlCriterions;

import java.lang.reflect.Field;

/**
 * 页面查询条件：子类的每个 Filter.Item 字段是一个条件
 */
public class Filter {

	/**
	 * 用 And 连接每个有值的条件
	 */
	public String toHqlString() {
		HqlCriterions hc = new HqlCriterions();
		// Walks from the runtime class up to, but not including, Filter, so fields in intermediate
		// subclasses count too; a plain Filter yields no conditions.
		for (Class<?> c = getClass(); c != Filter.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Only fields declared exactly as Item match; a field typed as a subclass of Item
				// is skipped.
				if (field.getType() != Item.class) {
					continue;
				}
				field.setAccessible(true);
				try {
					Item item = (Item) field.get(this);
					// Null items, null values and empty-string values are dropped, so a blank form
					// field adds no condition.
					if (item != null && item.getValue() != null && !"".equals(item.getValue())) {
						hc.and(item.getName(), item.getValue(), item.getExp());
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return hc.getHqlString();
	}

	/**
	 * 查询条件：属性名、值、比较符
	 */
	public static class Item {
		private String name;
		private Object value;
		private String exp;

		/**
		 * Defaults the comparison operator to "=".
		 */
		public Item(String name, Object value) {
			this(name, value, "=");
		}

		public Item(String name, Object value, String exp) {
			this.name = name;
			this.value = value;
			this.exp = exp;
		}

		public String getName() {
			return name;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}

		public String getExp() {
			return exp;
		}

		public void setExp(String exp) {
			this.exp = exp;
		}
	}
}
