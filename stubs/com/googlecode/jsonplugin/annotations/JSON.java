/*
 * 替身 (stand-in): the old JSON plug-in that owned this annotation is served by no registry.
 * This file only lets Pager and BaseAction compile; struts2-json-plugin does not read it.
 */
package com.googlecode.jsonplugin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSON {
	/**
	 * Only serialize is declared; the plug-in's annotation also has name, deserialize and format.
	 */
	boolean serialize() default true;
}
