/*
 * Rewrites HTML so its images fit the WebView's width and the default spacing is gone, then loads
 * the result into the WebView.
 */
package com.brivavik.zst.utils;

import android.webkit.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewUtils {
    /**
     * 设置WebView的图文自适应
     */
    public static void webViewLoadData(WebView wv_content, String content) {
        Document document = Jsoup.parse(content);
        Elements elements = document.getElementsByTag("img");
        if (elements.size() != 0) {//有图片
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");//修改标签属性
            }
        }
        // Replaces the whole head with a reset style for borders, margins and padding. Jsoup.parse
        // always builds a head, so get(0) exists.
        document.getElementsByTag("head").get(0).html("<style>*,body,html,div,p,img{border:0;margin:0;padding:0;}</style>");//去除内边距margin
        String newContent = document.toString();//document转String
        wv_content.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
    }
}
