/*
 * Finds AppPathUtil.class itself beneath getClassPath, which shows the path is a real directory of
 * compiled classes.
 */
package com.jd.ty.util;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class AppPathUtilTest {

	/** 类路径是编译输出的目录本身（绝对路径，已解码） */
	@Test
	public void classPathHoldsTheClasses() {
		assertTrue(new File(AppPathUtil.getInstance().getClassPath(), "com/jd/ty/util/AppPathUtil.class").isFile());
	}
}
