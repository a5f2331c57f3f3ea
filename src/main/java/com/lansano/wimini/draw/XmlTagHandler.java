package com.lansano.wimini.draw;

import org.xml.sax.Attributes;

import com.lansano.wimini.draw.xml.StyleSheetParser;

/**
 *处理单一标签
 *  @see StyleSheetParser
 */
public interface XmlTagHandler {
    /**
     * Handler 名字对应TagName
     * */
    String getName();

    /**
     * 取现在handler 现在对应的节点名, 子标签时可以复用*/
    String getTag();

    /**
     * 将下面所有子标签清空, 返回这里对象*/
    Object buildAndClear(StyleSheetParser parser);

    /**
     * 开始*/
    void start(Attributes attributes, StyleSheetParser parser, String previousTag, String tag);

    /**
     * 子节点解析完*/
    void childrenFinished(Object subItem, String previousTag, String tag);

    /**
     * 需要附加子节点请返回!null*/
    XmlTagHandler selectChild(String previousTag, String tag);
}
