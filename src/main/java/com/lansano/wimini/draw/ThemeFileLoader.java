/*
 * Loads a keyboard theme XML and installs the parsed result as KeyboardPainter.keyboardStyle. load
 * picks the source and creates a namespace-aware SAX reader with external entities turned off. It
 * then passes the reader and stream to StyleSheetParser along with a fresh KeyboardTheme. It also
 * sets KeyboardPainter.isPressed to record whether the external file was used. I/O errors are
 * printed and leave the previous style in place.
 */
package com.lansano.wimini.draw;

import android.content.Context;
import android.os.Environment;

import com.lansano.wimini.draw.style.KeyboardTheme;
import com.lansano.wimini.draw.xml.StyleSheetParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ThemeFileLoader {
    private Context context;


    private ThemeFileLoader(Context context) {
        this.context = context;
    }

    public static ThemeFileLoader create(Context context) {
        return new ThemeFileLoader(context);
    }

    private XMLReader createReader() {
        SAXParser parser = createParser();
        try {
            XMLReader reader = parser.getXMLReader();
            //不解析外部实体, 解析器不支持时忽略
            try {
                // Each feature is set in its own try, so a parser that rejects one still gets the
                // other and the reader is still returned.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            } catch (SAXException ignored) {
            }
            try {
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            return reader;
        } catch (SAXException e) {
            e.printStackTrace();
            return null;
        }

    }

    private String getAssetPath(ThemeType theme) {
        return "themes/" +  theme.getFileName();
    }

    /**
     * Configuration failures are printed and leave the returned parser null.
     */
    private SAXParser createParser() {
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        // SaxHandler dispatches on localName, which SAX reports only with namespaces on
        parserFactory.setNamespaceAware(true);
        SAXParser parser = null;
        try {
            parser = parserFactory.newSAXParser();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return parser;
    }


    private String getExternalPath(ThemeType theme) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +  theme.getFileName();
    }

    public void load(ThemeType theme) {
        InputStream inputStream = null;
        try {
            File file = new File(getExternalPath(theme));
            //DIY皮肤且外部文件存在时从外部存储读取, 否则读取assets中的主题
            if(theme.name().equals("DIY_SKIN") && file.exists()){
                inputStream = new FileInputStream(file);
                KeyboardPainter.isPressed = true;
            }else{
                inputStream = context.getAssets().open(getAssetPath(theme));
                KeyboardPainter.isPressed = false;
            }

            InputSource inputSource = new InputSource(inputStream);
            XMLReader reader = createReader();

            KeyboardPainter.keyboardStyle = new StyleSheetParser(new KeyboardTheme()).parse(reader, inputSource);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here whether parsing succeeded or threw; close errors are only
            // printed.
            if (inputStream != null) {//关闭流
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }
}
