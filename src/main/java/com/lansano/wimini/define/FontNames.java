package com.lansano.wimini.define;

/**
 * Font file names and their matching font family names. <br />
 * 字体文件名及对应的字体名称.
 */
public class FontNames {
	
	/**
	 * Entry i pairs with fontFamilyNames entry i; keep both arrays the same length and order.
	 */
	public static final String fontFileNames[] = {
			"calibri.ttf",
			"consolas.ttf",
			"arial.ttf",
			"futura.ttf",
			"optima.ttf",
			"verdana.ttf",
			"igaramond.ttf"
	};
	
	public static final String fontFamilyNames[] = {
		"calibri",
		"consolas",
		"arial",
		"futura",
		"optima",
		"verdana",
		"igaramond"
};

}
