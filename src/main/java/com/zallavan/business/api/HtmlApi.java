/*
 * Holds fixed article page URLs. Each one is formed by joining Http.baseUrl directly to a relative
 * path with no separator added, so that base must end with a slash.
 */
package com.zallavan.business.api;

import com.zallavan.business.http.Http;

public class HtmlApi {

    /**
     * ARTICLE_1 is the only one under business/api; the rest sit under api/view/article.
     * ARTICLE_1_1 and ARTICLE_1_2 point to articles 9 and 10.
     */
    public final static String ARTICLE_1 =  Http.baseUrl + "business/api/view/article/1.jhtml";
    public final static String ARTICLE_1_1 =  Http.baseUrl + "api/view/article/9.jhtml";
    public final static String ARTICLE_1_2 =  Http.baseUrl + "api/view/article/10.jhtml";
    public final static String ARTICLE_2 = Http.baseUrl + "api/view/article/2.jhtml";
    public final static String ARTICLE_5 = Http.baseUrl + "api/view/article/5.jhtml";
    public final static String ARTICLE_4 = Http.baseUrl + "api/view/article/4.jhtml";
    public final static String ARTICLE_3 = Http.baseUrl + "api/view/article/3.jhtml";
    public final static String ARTICLE_6 = Http.baseUrl + "api/view/article/6.jhtml";
    public final static String ARTICLE_7 = Http.baseUrl + "api/view/article/7.jhtml";
    public final static String ARTICLE_11 = Http.baseUrl + "api/view/article/11.jhtml";
}
