/*
 * Adds color and pixel font-size spans to text wrapped in one custom tag name while Html.fromHtml
 * builds the Spanned. Each opening tag pushes its output offset and attributes; the matching close
 * pops both and spans the text written in between. Attributes are read by reflection from the HTML
 * parser's current element, since the TagHandler callback is not given them.
 */
package com.prisalin.chqapp.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Html.fromHtml 的 TagHandler：处理构造时给定的自定义标签（如 myfont），
 * 支持其 color 与 size（px）属性，Html 自带的 font 标签不支持 size。
 * 用法：Html.fromHtml(str, null, new HtmlUtils("myfont"))
 */
public class HtmlUtils implements Html.TagHandler {

    private final String tagName;
    /**
     * Two parallel stacks, pushed and popped together, so nested tags match their own opening
     * offset and attributes.
     */
    private final Deque<Integer> starts = new ArrayDeque<>();
    private final Deque<Map<String, String>> attrs = new ArrayDeque<>();

    public HtmlUtils(String tagName) {
        this.tagName = tagName;
    }

    /**
     * 两行文字：上行 title，下行 value，各自的颜色与字号（px）
     */
    public static Spanned fromHtml(String title, String titleColor, String titleSize,
                                   String value, String valueColor, String valueSize) {
        // title and value go into the markup as they are, so any tags inside them are parsed too;
        // size is given in px, e.g. "14".
        String str = "<myfont color=\"" + titleColor + "\" size=\"" + titleSize + "\">" + title + "</myfont><br/>"
                + "<myfont color=\"" + valueColor + "\" size=\"" + valueSize + "\">" + value + "</myfont>";
        return Html.fromHtml(str, null, new HtmlUtils("myfont"));
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Any other tag is left to Html's own handling.
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            // The offset is recorded before the tag's content is appended, marking where its span
            // starts.
            starts.push(output.length());
            attrs.push(readAttributes(xmlReader));
        } else if (!starts.isEmpty()) {
            int start = starts.pop();
            Map<String, String> map = attrs.pop();
            int end = output.length();
            // A tag with no content adds no span, since an empty range has nothing to style.
            if (start >= end) {
                return;
            }
            String color = map.get("color");
            if (color != null) {
                // Color.parseColor accepts forms like "#RRGGBB" and throws
                // IllegalArgumentException for unknown text, which leaves the range uncolored.
                try {
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                    // 无法识别的颜色不着色
                }
            }
            String size = map.get("size");
            if (size != null) {
                // E.g. "14px" and " 14 " both become 14; "1.5em" fails parseInt and gets no size
                // span.
                String num = size.toLowerCase().replace("px", "").trim();
                try {
                    output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(num)), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException ignored) {
                    // 无法识别的字号不处理
                }
            }
        }
    }

    /**
     * Html 的 TagHandler 拿不到属性，只能从解析器（ccil TagSoup）的当前属性中读取。
     */
    private static Map<String, String> readAttributes(XMLReader xmlReader) {
        Map<String, String> map = new HashMap<>();
        try {
            // Reads the parser's element being opened, then its attribute list, whose data array
            // and length field hold the attributes.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return map;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            // data 每 5 个一组：uri, localName, qName, type, value
            for (int i = 0; i < len; i++) {
                // Slot 1 of each group is the local name and slot 4 the value, so attribute i = 1
                // reads data[6] and data[9].
                map.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception ignored) {
            // 解析器实现不同则不带属性
        }
        return map;
    }
}
