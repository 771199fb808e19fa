/*
 * Renders a campaign's templates into a caller-supplied ViewGroup and can close it after a delay.
 * One shared instance, created by getInstance, keeps the first Context it receives and a
 * DataManager used for backgrounds. render stores the container and callback, then buildElements
 * walks the templates and dispatches each by its element code. Each builder makes a view, passes
 * it with the container to MaterialUtil.applyMaterial, and styles it from the day or night layout.
 * Last, scheduleClose may post an AutoCloseTask that hides SdkState.rootView and calls the stored
 * callback.
 */
package com.zaldarel.sdk.material;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zaldarel.sdk.MaterialCallback;
import com.zaldarel.sdk.config.Campaign;
import com.zaldarel.sdk.config.Template;
import com.zaldarel.sdk.data.DataManager;
import com.zaldarel.sdk.state.SdkState;
import com.zaldarel.sdk.util.DensityUtil;
import com.zaldarel.sdk.util.Logger;
import com.zaldarel.sdk.util.MaterialUtil;
import com.zaldarel.sdk.util.ParseUtil;
import com.zaldarel.sdk.util.ResourceType;
import com.zaldarel.sdk.util.ResourceUtil;

import java.util.List;

public class MaterialManager {
	
    /**
     * Public and mutable, so code outside getInstance can replace or clear it; getInstance only
     * builds a new manager while it is null.
     */
    public static MaterialManager instance = null;
    /**
     * Every view is constructed with this Context, so all views belong to the Context given on the
     * first getInstance call.
     */
    private Context context;
    /**
     * Package-private because AutoCloseTask reads it when it fires; each render overwrites it.
     */
    MaterialCallback callback;
    /**
     * Set by render before any builder runs; builders pass it to MaterialUtil.applyMaterial and
     * the default case adds to it directly.
     */
    private ViewGroup container;
    /**
     * Obtained once in the constructor and used by the builders that delegate background drawing.
     */
    private DataManager themeManager;

    private MaterialManager(Context context){
        this.context = context;
        this.themeManager = DataManager.getInstance(context);
    }
    
    /**
     * Synchronized so two threads calling at once cannot both see null and create separate
     * managers; a later call's Context is ignored once the instance exists.
     */
    public static synchronized MaterialManager getInstance(Context context){
        if(instance==null){
            instance = new MaterialManager(context);
        }
        return instance;
    }

    public void render(Campaign material ,ViewGroup container, MaterialCallback callback) {
        //将容器对象设置为该类的成员变量
        this.container = container;
        // Both fields must be set before building, because builders read container and
        // AutoCloseTask reads callback when it runs. If render is called again before an earlier
        // timer fires, that timer notifies the newer callback.
        this.callback = callback;
        //根据模板，创建控件
        this.buildElements(material.getElements(), material);

        //创建完毕控件之后 此处执行定时关闭
        this.scheduleClose(material.getCloseMode(), material.getCloseTime());
    }

    /**
     * Each template's element type is parsed as an integer element code that picks the builder.
     * Views are added in list order, so later templates draw over earlier ones unless a builder
     * brings its view forward.
     */
    private void buildElements(List<Template> templates, Campaign campaign) {
        // A null list returns before touching the container, yet render still goes on to
        // scheduleClose, so the timed close can fire with nothing drawn.
        if(templates == null){//先判断模板是否为空
            Logger.error(true, "MaterialManager", "模板中控件=" + templates);
            return;
        }
        //根据模板的控件类型分别创建出控件 添加到容器中
        for(Template template : templates){
            // Codes jump from 6 to 11, 16, 20, 21, 24 to 27 and 31; for example an element type of
            // "11" parses to 11 and builds the call-to-action button with the campaign's default
            // button text.
            switch (ParseUtil.toInt(template.getElementType())) {
                case 1:
                    Logger.error(true, "MaterialManager", "创建1号元素----标题");
                    this.createTitle(template);
                    break;
                case 2:
                    Logger.error(true, "MaterialManager", "创建2号元素----描述");
                    this.createDescription(template);
                    break;
                case 3:
                    Logger.error(true, "MaterialManager", "创建3号元素----图片");
                    this.createImage(template);
                    break;
                case 4:
                    Logger.error(true, "MaterialManager", "创建4号元素----网页");
                    this.createWebPage(template);
                    break;
                case 5:
                    Logger.error(true, "MaterialManager", "创建5号元素----附加-文字");
                    this.createAttachedText(template);
                    break;
                case 6:
                    Logger.error(true, "MaterialManager", "创建6号元素----附加-星标");
                    this.createRatingStars(template);
                    break;
                case 16:
                    Logger.error(true, "MaterialManager", "创建16号元素----按钮-关闭");
                    this.createCloseButton(template);
                    break;
                case 11:
                    Logger.error(true, "MaterialManager", "创建11号元素----按钮-访问");
                    this.createButton(template, campaign.getDefaultButtonText());//调用创建按钮的方法
                    break;
                case 20:
                    Logger.error(true, "MaterialManager", "创建20号元素----按钮-其他");
                    this.createOtherButton(template);
                    break;
                case 21:
                    Logger.error(true, "MaterialManager", "创建21号元素----横线");
                    this.createDivider(template);
                    break;
                case 31:
                    Logger.error(true, "MaterialManager", "创建31号元素----子入口");
                    this.createSubEntry(template);
                    break;
                case 24:
                    Logger.error(true, "MaterialManager", "创建24号元素----背景--拉伸");
                    this.createBackgroundStretch(template);
                    break;
                case 25:
                    Logger.error(true, "MaterialManager", "创建25号元素----背景-连续");
                    this.createBackgroundRepeat(template);
                    break;
                case 26:
                    Logger.error(true, "MaterialManager", "创建26号元素----装饰--图标");
                    this.createIconDecoration(template);
                    break;
                case 27:
                    Logger.error(true, "MaterialManager", "创建27号元素----红点标签");
                    this.createRedDotTag(template);
                    break;
                // Any code not listed, including an element type that does not parse to a listed
                // number, adds a visible TextView naming the raw element type instead of failing.
                default:
                    //若模板中含有多余其他的模板  就创建出提示
                    TextView textView = new TextView(this.context);
                    // Shows the unparsed element type, so a value such as "abc" appears as
                    // written.
                    textView.setText("还有控件没有添加:"+template.getElementType());
                    this.container.addView(textView);
            }
        }

    }
    //渲染标题
    private void createTitle(Template template) {
    	//根据模板 创建标题控件
        TextView textView = new TextView(this.context);
        // Each builder sets the view ID to its element code, so two templates of the same type
        // give two views with the same ID.
        textView.setId(1);
        //将模板中的数据 改成控件的布局方式
        MaterialUtil.applyMaterial(this.context, textView, template, this.container);
        // SdkState.dayMode chooses between the day and night layout colours; the same switch is
        // used by every builder below.
        if (SdkState.dayMode) {
            textView.setTextColor(ParseUtil.parseColor(template.getDayLayout().getTextColor()));
		}
        else{
            textView.setTextColor(ParseUtil.parseColor(template.getNightLayout().getTextColor()));
        }
        // No fallback here: a size that parses to 0 goes straight to dipToSp, unlike the attached
        // text and button builders, which substitute 13.
        textView.setTextSize(DensityUtil.dipToSp(this.context, ParseUtil.toFloat(template.getFontSize())));
        //setFakeBoldText : 是否用粗体字体绘制文本
        textView.getPaint().setFakeBoldText(template.getBold().equals("1"));
        // setLines fixes the height to exactly that many lines, so "2" gives a two-line box
        // whatever the text length.
        textView.setLines( ParseUtil.toInt(template.getLines()));
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }
    //渲染描述
    private void createDescription(Template template) {
    	//创建一个TextView 文本控件
        TextView textView = new TextView(this.context);
        textView.setId(2);
        MaterialUtil.applyMaterial(this.context, textView, template, this.container);
        if (SdkState.dayMode) {
            textView.setTextColor(ParseUtil.parseColor(template.getDayLayout().getTextColor()));
		}
        else{
            textView.setTextColor(ParseUtil.parseColor(template.getNightLayout().getTextColor()));
        }
        textView.setTextSize(DensityUtil.dipToSp(this.context, ParseUtil.toFloat(template.getFontSize())));
        // Bold only when the field is exactly "1"; "true" or "01" stay regular, and the field must
        // not be null since equals is called on it.
        textView.getPaint().setFakeBoldText(template.getBold().equals("1"));
        textView.setLines( ParseUtil.toInt(template.getLines()));
        // Vertically centred like the title; the attached text uses TOP instead.
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    //渲染图片
    private void createImage(Template template) {
        ImageView imageView = new ImageView(this.context);
        imageView.setId(3);
        MaterialUtil.applyMaterial(this.context, imageView, template, this.container);
        MaterialUtil.setScaleTypeFromCode(imageView, template.getFitType());
    }
    //渲染网页
    @SuppressLint("SetJavaScriptEnabled")
	private void createWebPage(Template template) {
        WebView webViewElement = new WebView(this.context);
        webViewElement.setId(4);
        MaterialUtil.applyMaterial(this.context, webViewElement, template, this.container);
        // JavaScript is switched on for every web element; the lint warning for this line is
        // suppressed on the method.
        webViewElement.getSettings().setJavaScriptEnabled(true);
        // The client keeps a reference back to this manager.
        webViewElement.setWebViewClient(new MaterialWebViewClient(this));
    }
    //渲染标注文字
    private void createAttachedText(Template template) {
        TextView textView = new TextView(this.context);
        textView.setId(5);
        MaterialUtil.applyMaterial(this.context, textView, template, this.container);

        if (SdkState.dayMode) {
            textView.setTextColor(ParseUtil.parseColor(template.getDayLayout().getTextColor()));
		}
        else{
            textView.setTextColor(ParseUtil.parseColor(template.getNightLayout().getTextColor()));
        }
        float textFontSize = ParseUtil.toFloat(template.getFontSize());
        // A font size that parses to 0 falls back to 13 before conversion, so "0" becomes 13 while
        // "15" stays 15.
        textView.setTextSize(DensityUtil.dipToSp(this.context, textFontSize == 0 ? 13.0F : textFontSize));
        textView.getPaint().setFakeBoldText(template.getBold().equals("1"));
        textView.setLines(ParseUtil.toInt(template.getLines()));
        textView.setGravity(Gravity.TOP);
        // Runs after applyMaterial and lifts the view above siblings already in its parent;
        // templates added later can still draw over it.
        textView.bringToFront();//使得该控件处于顶层
    }
    //渲染评级星星
    private void createRatingStars(Template template) {
        // The small built-in rating bar look, passed as a style attribute rather than a style
        // resource.
        RatingBar ratingBar = new RatingBar(this.context, null, android.R.attr.ratingBarStyleSmall);
        ratingBar.setId(6);
        MaterialUtil.applyMaterial(this.context, ratingBar, template, this.container);
        // Five stars at half-star steps, and read-only as an indicator; a rating of 3.5 would show
        // three full stars and one half.
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(0.5f);
        ratingBar.setIsIndicator(true);
    }
    //渲染关闭按钮
    private void createCloseButton(Template template) {}
    //渲染访问按钮
    private void createButton(Template template, String ctaText) {
    	// The style resource goes in as the default style, with no default style attribute.
    	Button button = new Button(this.context, null, 0, android.R.style.Widget_Button);
        button.setId(11);
        MaterialUtil.applyMaterial(this.context, button, template, this.container);
        button.getPaint().setFakeBoldText(template.getBold().equals("1"));
        float buttonFontSize = ParseUtil.toFloat(template.getFontSize());
        // Same 13 fallback as the attached text when the size parses to 0.
        button.setTextSize(DensityUtil.dipToSp(this.context, buttonFontSize == 0 ? 13.0F : buttonFontSize));
        // Label text comes from the campaign, not from the template.
        button.setText(ctaText);
        button.setGravity(Gravity.CENTER);
        if (SdkState.dayMode) {
            // background
            button.setTextColor(ParseUtil.parseColor(template.getDayLayout().getTextColor()));
            // Background drawing is delegated to DataManager, using the layout matching
            // SdkState.dayMode.
            this.themeManager.applyBackground(button, template.getDayLayout().getBackground());
		}
        else{
            // background
            button.setTextColor(ParseUtil.parseColor(template.getNightLayout().getTextColor()));
            // Uses the layout's background field, while the image builders below pass the layout's
            // image URL.
            this.themeManager.applyBackground(button, template.getNightLayout().getBackground());
        }
    }
    //渲染其他按钮
    private void createOtherButton(Template template) {}
    //渲染分割横线
    private void createDivider(Template template) {
        ImageView imageView = new ImageView(this.context);
        imageView.setId(21);
        MaterialUtil.applyMaterial(this.context, imageView, template, this.container);
        MaterialUtil.setScaleTypeFromCode(imageView, template.getFitType());
        if (SdkState.dayMode) {
            // The divider is drawn as a plain background colour taken from the chosen layout.
            imageView.setBackgroundColor(ParseUtil.parseColor(template.getDayLayout().getBackgroundColor()));
		}
        else{
            imageView.setBackgroundColor(ParseUtil.parseColor(template.getNightLayout().getBackgroundColor()));
        }
    }
    //渲染拉伸背景
    private void createBackgroundStretch(Template template) {
        ImageView backgroundStretch = new ImageView(this.context);
        backgroundStretch.setId(24);
        MaterialUtil.applyMaterial(this.context, backgroundStretch, template, this.container);
        // Ignores the template's layouts and dayMode; a drawable named list_item is looked up by
        // name at run time.
        backgroundStretch.setBackgroundResource(ResourceUtil.getResourceId(this.context, ResourceType.DRAWABLE, "list_item"));
    }
    //渲染连续背景
    private void createBackgroundRepeat(Template template) {
        ImageView imageView = new ImageView(this.context);
        imageView.setId(25);
        MaterialUtil.applyMaterial(this.context, imageView, template, this.container);
        MaterialUtil.setScaleTypeFromCode(imageView, template.getFitType());
        if (SdkState.dayMode) {
            //设置控件的背景质感
            this.themeManager.applyBackground(imageView, template.getDayLayout().getImageUrl());
		}
        else{
            // This builder and the next two take their background image from the chosen layout's
            // image URL.
            this.themeManager.applyBackground(imageView, template.getNightLayout().getImageUrl());
        }
    }
    //渲染装饰背景
    private void createIconDecoration(Template template) {
        ImageView imageView = new ImageView(this.context);
        imageView.setId(26);
        MaterialUtil.applyMaterial(this.context, imageView, template, this.container);
        MaterialUtil.setScaleTypeFromCode(imageView, template.getFitType());
        if (SdkState.dayMode) {
            this.themeManager.applyBackground(imageView, template.getDayLayout().getImageUrl());
		}
        else{
            this.themeManager.applyBackground(imageView, template.getNightLayout().getImageUrl());
        }
    }
    //渲染标签背景
    private void createRedDotTag(Template template) {
        ImageView imageView = new ImageView(this.context);
        imageView.setId(27);
        // Tagged so findViewWithTag("tag") can locate this view among the container's children.
        imageView.setTag("tag");
        MaterialUtil.applyMaterial(this.context, imageView, template, this.container);
        MaterialUtil.setScaleTypeFromCode(imageView, template.getFitType());
        if (SdkState.dayMode) {
            this.themeManager.applyBackground(imageView, template.getDayLayout().getImageUrl());
		}
        else{
            this.themeManager.applyBackground(imageView, template.getNightLayout().getImageUrl());
        }
    }
    //渲染子入口
    private void createSubEntry(Template template) {}

    //解析定时关闭标签 2-定时关闭by time
    private void scheduleClose(String tags, String delay){
        Logger.error(true, "MaterialManager", "ssssssssssssssss定时关闭::::::" + tags);
        // The match is by substring, so a close mode of "2", "12" or "2,3" all schedule the close;
        // the mode string must not be null.
        if(tags.contains("2")) {
            // Delay is in seconds: "5" becomes 5 × 1000L = 5000 ms, the long literal keeping large
            // values from overflowing int. The no-argument Handler binds to the calling thread's
            // Looper, so render must run on a thread that has one, and the task runs there.
            new Handler().postDelayed(new AutoCloseTask(this), ParseUtil.toInt(delay) * 1000L);
        }
    }

}
