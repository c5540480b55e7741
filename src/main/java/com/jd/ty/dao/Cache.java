/*
 * Declares an empty type; CacheStore holds a field of this type.
 */
package com.jd.ty.dao;

public class Cache {
}
