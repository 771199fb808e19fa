/*
 * Fills a view built from templates with the values of one PageData entry. A single shared
 * instance holds the context and DataManager of its first caller. bindView walks the template list
 * and, for each element type, finds the view with that fixed id and sets its text, image, web
 * page, rating, click action or visibility.
 */
package com.zaldarel.sdk.show;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zaldarel.sdk.config.PageData;
import com.zaldarel.sdk.config.Template;
import com.zaldarel.sdk.data.DataManager;
import com.zaldarel.sdk.material.AdClickListener;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.sdk.util.ParseUtil;
import com.zaldarel.sdk.util.StringUtil;

import java.util.List;

/**
 * 轮播 信息填充适配器，为容器中的元素赋值。
 */
public class PortraitAdapter {

	/** 单例模式 */
	private static PortraitAdapter instance;
	/** 上下文 */
    private Context context;
    /** 图片加载 */
    private DataManager dataManager;

    /**
     * 单例模式构造
     */
    private PortraitAdapter(Context context) {
        this.context = context;
        dataManager = DataManager.getInstance(context);
    }

    /**
     * 单例模式获取
     */
    public static PortraitAdapter getInstance(Context context) {
    	// The instance is created only once and later calls ignore their context argument, so the
    	// first context is kept for image loading and click listeners.
    	if(instance == null){
    		instance = new PortraitAdapter(context);
    	}
        return instance;
    }

    /**
     * 向容器中 进行 设置元素值
     * 执行步骤：
     * 1.先 遍历 结构单元中的 每一组元素  
     * 2. 为容器中 每个元素 设置内容 比如照片 、按钮等
     * @param convertView
     * @param res PageData 信息引文类
     * @param Templates 结构模板对象
     */
    public void bindView(View convertView, PageData res, List<Template> Templates) {
    	boolean debug = false;
        Logger.error(debug,"PortraitAdapter", "NullPointerException ----->res:"+res);
        Logger.error(debug,"PortraitAdapter", "NullPointerException ----->convertView:"+convertView);
        /** 遍历此数据 集合中的元素 */
        if (Templates!=null&&Templates.size()>0) {
        	for (Template template : Templates) {
    			// The element type of each template is an element id. That id matches the fixed
    			// view id looked up in convertView, so an id the layout does not contain causes a
    			// NullPointerException.
    			switch (ParseUtil.toInt(template.getElementType())) {
    			case 1:
    				Logger.error(debug,"PortraitAdapter", "赋值1号元素----标题");
    				TextView tv_title = (TextView) convertView.findViewById(1);
    				tv_title.setText(res.getTitle());
    				break;
    			case 2:
    				Logger.error(debug,"PortraitAdapter", "赋值2号元素----描述");
    				TextView tv_desc = (TextView) convertView.findViewById(2);
    				tv_desc.setText(res.getDescription());
    				break;
    			case 3:
    				Logger.error(debug,"PortraitAdapter", "赋值3号元素----图片");
    				dataManager.loadImage(convertView.findViewById(3), res.getImageUrl());
    				break;
    			case 4:
    				Logger.error(debug,"PortraitAdapter", "赋值4号元素----网页");
    				WebView wb_webs = (WebView) convertView.findViewById(4);
    				wb_webs.loadUrl(res.getWebUrl());
    				break;
    			case 5://对应固定元素id5 需要对应的文字
    				Logger.error(debug,"PortraitAdapter", "赋值5号元素----附加-文字"+String.valueOf(convertView.findViewById(5)));
    				TextView tv_words = (TextView) convertView.findViewById(5);
    				// With page body text, the text is shown as HTML; without it, the entry's
    				// extras value under "updatetime" is shown as plain text.
    				if (template.getPageBody()!=null) {
    					String templatePassedText = template.getPageBody();
    					Logger.error(true, "PortraitAdapter", "debug3--->DefText=" + templatePassedText);
    					//去掉 <a> 标签，并替换 [down]
    					if (templatePassedText.contains("<a")) {
							// Cuts the first anchor opening tag, from "<a" to the next ">", then
							// drops every "</a>" and puts the title in place of "[down]", so "<a
							// href=x>Get [down]</a>" with title "Game" becomes "Get Game".
							String openTag = templatePassedText.substring(
									templatePassedText.indexOf("<a"),
									templatePassedText.indexOf(">", templatePassedText.indexOf("<a")) + 1);
							templatePassedText = templatePassedText.replace("</a>", "").replace(openTag, "");
							templatePassedText = templatePassedText.replace("[down]", res.getTitle());
						} else if (templatePassedText.startsWith("<font")) {
							templatePassedText = templatePassedText.replace("[down]", res.getTitle());
						}
            			tv_words.setText(Html.fromHtml(templatePassedText));
    				}else{
    					tv_words.setText((CharSequence) res.getExtras().get("updatetime"));
    				}
    				break;
    			case 6:
    				Logger.error(debug,"PortraitAdapter", "赋值6号元素----附加-星标");
    				//取得星级评分
    	        	RatingBar rb_stars = (RatingBar) convertView.findViewById(6);
    				// The score in extras is halved to fit the rating bar, so a score of "8" gives
    				// 4.0 stars.
    				rb_stars.setRating(ParseUtil.toFloat((String) res.getExtras().get("score"))/2.0F);
    				break;
    			case 11:
    				Logger.error(debug,"PortraitAdapter", "赋值11号元素----按钮-访问");
    				Button btn_visit = (Button)convertView.findViewById(11);
    				// The button keeps its layout text when the entry has no button text; the
    				// click listener is set either way.
    				if(StringUtil.isNotEmpty(res.getButtonText())){
    					btn_visit.setText(res.getButtonText());
    				}
    				btn_visit.setOnClickListener(new AdClickListener(context, res.getClickUrl(), null));
    				break;
    			// This element type and the ones below up to 31 are only logged; their views are
    			// not changed here.
    			case 16:
    				Logger.error(debug,"PortraitAdapter", "赋值16号元素----按钮-关闭");
    				break;
				case 20:
					Logger.error(debug,"PortraitAdapter", "赋值20号元素----按钮-其他");
					break;
				case 21:
					Logger.error(debug,"PortraitAdapter", "赋值21号元素----横线");
					break;
				case 24:
					Logger.error(debug,"PortraitAdapter", "赋值24号元素----背景--拉伸");
					break;
				case 25:
					Logger.error(debug,"PortraitAdapter", "赋值25号元素----背景-连续");
					break;
				case 26:
					Logger.error(debug,"PortraitAdapter", "赋值26号元素----装饰--图标");
					break;
				case 27:
					Logger.error(debug,"PortraitAdapter", "赋值27号元素----红点标签");
					// A red dot state of 0 hides view 27; any other state leaves its visibility as
					// it is.
					switch (ParseUtil.toInt(res.getRedDotState())) {
					case 0:
						convertView.findViewById(27).setVisibility(View.GONE);
						break;
					default:
						break;
					}
					break;
				case 31:
					Logger.error(debug,"PortraitAdapter", "赋值31号元素----子入口");
					break;
				default:
					break;
				}
    		}
		}
    }
}
