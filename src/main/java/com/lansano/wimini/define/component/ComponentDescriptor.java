/*
 * Describes a component by its size metrics, full name and draw type.
 */
package com.lansano.wimini.define.component;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.draw.metrics.Metrics;

/**
 *
 * 定义各个组件属性
 *
 */
public interface ComponentDescriptor {
	public Metrics getSizeTag();
	public String getFullName();
	public ComponentDrawType getKeyDrawType();
}
