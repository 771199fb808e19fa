/*
 * Sizes and positions ad views from server-supplied layout values, converting them to pixels
 * against a 320 by 480 design frame and the screen metrics in SdkState. applyAdContainer sizes the
 * outer container against the screen and sets its layout params; applyMaterial sizes each material
 * view against that container's layout-param size and adds it with margins. In both, a type picks
 * whether a value is a design fraction, a ratio of the other side or dp, and computeMarginsFull
 * turns position types into margins.
 */
package com.zaldarel.sdk.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldarel.sdk.config.Campaign;
import com.zaldarel.sdk.config.Resource;
import com.zaldarel.sdk.config.Template;
import com.zaldarel.sdk.state.SdkState;

public final class MaterialUtil {

	/**
	 * Gates only the detailed logs; the container size and position logs always print while Logger
	 * is enabled.
	 */
	private static boolean debug = false;

	/**
	 * On a 720 px screen, 80 gives 720*80/320 + 0.5 = 180.5, stored as 180.
	 */
	public static int toScreenWidthPx(Context act, float w) {
		// 获取屏幕宽度
		int screenWidth = SdkState.screenWidth;
		// 设计原始尺寸320,480

		return (int) (screenWidth * w / 320.0f + 0.5f);
	}

	/**
	 * 0 keeps len, a negative value adds that many dp, a value in (0,1] takes that fraction, and
	 * above 1 adds dp: len 400 at density 2 gives 200 for 0.5 and 420 for 10.
	 */
	private static int resolveSize(Context act, float num, int len) {
		if (num != 0)
			len = num < 0 ? len + DensityUtil.dipToPx(act, num) : (num <= 1 ? (int) (len * num)
					: (num > 1 ? len + DensityUtil.dipToPx(act, num) : len));
		return len;
	}

	/**
	 * Types 1 and 2 take a fraction of the 320 dp design width, exactly 1 meaning full screen
	 * width; type 3 is a fraction of the resolved height h; type 4 is dp; others give 0.
	 */
	private static int resolveDimension(Context act, int type, float num, int h) {
		int len = 0;
		switch (type) {
		case 1:
			if (num == 1f)
				len = SdkState.screenWidth;
			else
				len = DensityUtil.dipToPx(act, 320 * num);
			break;
		case 2:
			if (num == 1f)
				len = SdkState.screenWidth;
			else
				len = DensityUtil.dipToPx(act, 320 * num);
			break;
		case 3:
			// 父容器
			len = (int) (h * num);
			break;
		case 4:
			// dp
			len = DensityUtil.dipToPx(act, num);
			break;
		}
		return len;
	}

	/**
	 * adContainer must already carry layout params, whose width and height serve as the parent
	 * size.
	 */
	public static void applyMaterial(Context act, View view,
			Template adMaterial, ViewGroup adContainer) {
		int itemWidth = 0;
		int itemHeight = 0;
		float width = ParseUtil.toFloat(adMaterial.getWidth());
		float height = ParseUtil.toFloat(adMaterial.getHeight());
		int size_type = ParseUtil.toInt(adMaterial.getSizeType());

		int left_type = ParseUtil.toInt(adMaterial.getLeftType());
		float left = ParseUtil.toFloat(adMaterial.getLeft());

		int top_type = ParseUtil.toInt(adMaterial.getTopType());
		float top = ParseUtil.toFloat(adMaterial.getTop());

		int maxWidth = adContainer.getLayoutParams().width;
		int maxHeight = adContainer.getLayoutParams().height;

		Logger.error(debug, "MaterialUtil", "广告参数1:宽值=" + width + "    高值="
				+ height + "   类型=" + size_type);
		Logger.error(debug, "MaterialUtil", "广告参数2:宽值=" + maxWidth + "    高值="
				+ maxHeight);
		// Type 1 resolves width and makes height that many times it; type 2 is the reverse. Width
		// 1 and height 0.5 in a 600 px container give 600 by 300. Other types leave both 0.
		switch (size_type) {
		case 0:
			itemWidth = resolveEndSize(act, width, maxWidth);
			itemHeight = resolveEndSize(act, height, maxHeight);
			break;
		case 1:
			itemWidth = resolveEndSize(act, width, maxWidth);
			itemHeight = (int) (itemWidth * height);
			break;
		case 2:
			itemHeight = resolveEndSize(act, height, maxHeight);
			itemWidth = (int) (width * itemHeight);
			break;

		}
		int[] offsets = computeMarginsFull(act, left_type, left, top_type, top,
				itemWidth, itemHeight, maxWidth, maxHeight);
		Logger.error(debug, "MaterialUtil", "广告素材大小:宽="
				+ itemWidth + "    高=" + itemHeight);
		Logger.error(
				debug,
				"MaterialUtil",
				"广告素材位置:上=" + offsets[1] + "    下=" + offsets[3] + "    左="
						+ offsets[0] + "    右=" + offsets[2]);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				itemWidth, itemHeight);
		params.setMargins(offsets[0], offsets[1], offsets[2], offsets[3]);
		adContainer.addView(view, params);
	}

	/**
	 * from 1 sets RelativeLayout params and 2 sets list-item params; any other value computes
	 * sizes but applies nothing.
	 */
	public final static void applyAdContainer(Context act,
			Campaign campaign, ViewGroup view, int from) {
		RelativeLayout.LayoutParams params;
		int containerWidth = 0; // 容器的宽度
		int containerHeight = 0; // 容器的高度

		int[] containerOffsets = new int[4];
		/** 设备中实际宽高 */
		int realWidth = SdkState.screenWidth;
		int realHeight = SdkState.screenHeight;
		int adContainerWidthType = ParseUtil.toInt(campaign.getAdWidthType());
		float adContainerWidthValue = ParseUtil.toFloat(campaign
				.getAdWidthValue());
		int adContainerWidth = DensityUtil.dipToPx(act,
				ParseUtil.toInt(campaign.getAdWidthAttach()));
		int adContainerHeightType = ParseUtil.toInt(campaign.getAdHeightType());
		float adContainerHeightValue = ParseUtil.toFloat(campaign
				.getAdHeightValue());
		int adContainerHeight = DensityUtil.dipToPx(act,
				ParseUtil.toInt(campaign.getAdHeightAttach()));
		int[] offset = computeOffset(act, adContainerHeightType,
				adContainerHeightValue, adContainerWidthType,
				adContainerWidthValue);
		Logger.error(
				debug,
				"MaterialUtil",
				"广告参数:宽值=" + adContainerWidthValue + "    高值="
						+ adContainerHeightValue + "   宽类型="
						+ adContainerWidthType + "   高类型="
						+ adContainerHeightType);
		// Without a shape resource the margins stay zero and the computed sizes are used
		// unchanged.
		if (campaign.getShapeParam() != null) {
			Resource adMaterial = campaign.getShapeParam();
			int adMaterialType = ParseUtil.toInt(adMaterial.getSizeType());
			int left_type = ParseUtil.toInt(adMaterial.getLeftType());
			float left = ParseUtil.toFloat(adMaterial.getLeft());
			int top_type = ParseUtil.toInt(adMaterial.getTopType());
			float top = ParseUtil.toFloat(adMaterial.getTop());
			float hParam = ParseUtil.toFloat(adMaterial.getHeightParam());
			float wParam = ParseUtil.toFloat(adMaterial.getWidthParam());
			Logger.error(debug, "MaterialUtil", "广告容器:宽="
					+ offset[0] + "    高=" + offset[1] + "   type="
					+ adMaterialType + "   hParam=" + hParam + "   wParam="
					+ wParam);
			// Only size type 0 adjusts the computed width and height.
			switch (adMaterialType) {
			case 0:
				offset[1] = resolveSize(act, hParam, offset[1]);
				offset[0] = resolveSize(act, wParam, offset[0]);
				break;
			}
			// Positions are measured against the whole screen.
			containerOffsets = computeMarginsFull(act, left_type, left,
					top_type, top, offset[0], offset[1], realWidth, realHeight);
		}
		containerWidth = offset[0];
		containerHeight = offset[1];
		containerWidth += adContainerWidth;
		containerHeight += adContainerHeight;
		Logger.error(true, "MaterialUtil", "广告容器大小:宽="
				+ containerWidth + "    高=" + containerHeight + "   宽类型="
				+ adContainerWidthType + "   高类型=" + adContainerHeightType);
		Logger.error(true, "MaterialUtil", "广告容器位置:上="
				+ containerOffsets[1] + "    下=" + containerOffsets[3]
				+ "    左=" + containerOffsets[0] + "    右="
				+ containerOffsets[2] + SdkState.centerPending);
		switch (from) {

		case 1:
			Logger.error(debug, "MaterialUtil", "广告容器大小:宽="
					+ containerWidth + "    高=" + containerHeight + "   宽类型="
					+ adContainerWidthType + "   高类型="
					+ adContainerHeightType);
			Logger.error(debug, "MaterialUtil",
					"广告容器位置:上=" + containerOffsets[1] + "    下="
							+ containerOffsets[3] + "    左="
							+ containerOffsets[0] + "    右="
							+ containerOffsets[2]);
			params = new RelativeLayout.LayoutParams(containerWidth,
					containerHeight);
			// Centering takes precedence over margins and is cleared here, so it applies to one
			// container only.
			if (SdkState.centerPending) {
				SdkState.centerPending = false;
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
			} else {
				params.setMargins(containerOffsets[0], containerOffsets[1],
						containerOffsets[2], containerOffsets[3]);
			}
			view.setLayoutParams(params);
			break;

		case 2:
			Logger.error(debug, "MaterialUtil", "广告容器大小2:宽="
					+ containerWidth + "    高=" + containerHeight + "   宽类型="
					+ adContainerWidthType + "   高类型="
					+ adContainerHeightType);
			AbsListView.LayoutParams viewParams = new AbsListView.LayoutParams(
					containerWidth, containerHeight);
			view.setLayoutParams(viewParams);
			break;
		}
	}

	/**
	 * Unknown codes, including text ParseUtil turns into 0, fall back to FIT_XY.
	 */
	public static void setScaleTypeFromCode(ImageView img, String scaleType) {
		int code = ParseUtil.toInt(scaleType);
		switch (code) {
		case 1:
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			break;

		case 2:
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			break;
		case 3:
			img.setScaleType(ImageView.ScaleType.CENTER);
			break;
		case 4:
			img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			break;
		default:
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			break;
		}
	}

	/**
	 * Computes the other side first when one side is type 3, since that side is a fraction of the
	 * other. If both are type 3, the first sees 0, so both come out 0.
	 */
	private static int[] computeOffset(Context act, int size_type,
			float height, int type_x, float width) {
		int[] offset = new int[2];
		if (type_x == 3) {
			offset[1] = resolveDimensionY(act, size_type, height, offset[0]);
			offset[0] = resolveDimension(act, type_x, width, offset[1]);
		} else {
			offset[0] = resolveDimension(act, type_x, width, offset[1]);
			offset[1] = resolveDimensionY(act, size_type, height, offset[0]);

		}
		return offset;
	}

	/**
	 * 
	 * @param act
	 * @param width
	 *            素材宽
	 * @param height
	 *            素材高
	 * @param w
	 *            父容器宽
	 * @param h
	 *            父容器高
	 * @param type_x
	 *            左侧位置类型
	 * @param x
	 *            左侧位置坐标值
	 * @param type_y
	 *            上侧位置类型
	 * @param y
	 *            上侧位置坐标值
	 */
	private static int[] computeMarginsFull(Context act, int type_x, float x,
			int type_y, float y, int width, int height, int w, int h) {
		// Order is left, top, right, bottom, matching setMargins.
		int[] margins = new int[4];
		// Type 1 fixes left and type 2 fixes right, deriving the other from w minus the item
		// width; type 3 splits the space beside a design width of x. Values up to 1 are fractions
		// of 320, larger ones design units.
		switch (type_x) {
		case 1:
			// 如果左边值小于1,认为是设计的百分比的值，否则是像素值
			if (x <= 1) {
				margins[0] = toScreenWidthPx(act, x * 320);
			} else {
				margins[0] = toScreenWidthPx(act, x);
			}
			margins[2] = w - margins[0] - width;
			break;
		case 2:
			if (x <= 1) {
				margins[2] = toScreenWidthPx(act, x * 320);
			} else {
				margins[2] = toScreenWidthPx(act, x);
			}

			margins[0] = w - margins[2] - width;
			break;
		case 3:
			if (x <= 1) {
				// Centering ignores the item width: x = 0.5 on a 720 px screen gives 360 / 2 = 180
				// px on each side.
				margins[2] = toScreenWidthPx(act, 320 * (1 - x)) / 2;
				margins[0] = margins[2];
			} else {
				margins[2] = toScreenWidthPx(act, 320 - x) / 2;
				margins[0] = margins[2];
			}
			break;
		}
		// Vertical values use the 480 design height but convert through dp density, not screen
		// height.
		switch (type_y) {
		case 1:
			// 如果上边值小于1,认为是设计的百分比的值，否则是像素值
			if (y <= 1) {
				margins[1] = DensityUtil.dipToPx(act, 480 * y);
			} else {
				margins[1] = DensityUtil.dipToPx(act, y);
			}
			margins[3] = h - margins[1] - height;
			break;
		case 2:
			// Unlike type 1, a bottom value of 0 or below is taken as dp rather than a fraction.
			if ((y <= 1) && (y > 0)) {
				margins[3] = DensityUtil.dipToPx(act, 480 * y);
			} else {
				margins[3] = DensityUtil.dipToPx(act, y);
			}

			margins[1] = h - margins[3] - height;
			break;
		case 3:
			if (y <= 1) {
				margins[3] = DensityUtil.dipToPx(act, 480 * (1 - y)) / 2;
				margins[1] = margins[3];
			} else {
				margins[3] = DensityUtil.dipToPx(act, 480 - y) / 2;
				margins[1] = margins[3];
			}
			break;
		}
		return margins;
	}

	/**
	 * Like resolveSize, except a value above 1 is an absolute dp size: with h 600 at density 2, 50
	 * gives 100 and 0.25 gives 150.
	 */
	private static int resolveEndSize(Context act, float len, int h) {
		int w = h;
		if (len != 0)
			w = len < 0 ? h + DensityUtil.dipToPx(act, len) : (len <= 1 ? (int) (h * len)
					: (len > 1 ? DensityUtil.dipToPx(act, len) : h));
		return w;
	}

	/**
	 * Height counterpart of resolveDimension using 480 and screen height; with useWidthScale, type
	 * 4 scales by width/320, so width 640 and 50 give 100.
	 */
	private static int resolveDimensionY(Context act, int size_type,
			float height, int width) {
		int len = 0;
		switch (size_type) {
		case 1:
			if (height == 1f)
				len = SdkState.screenHeight;
			else
				len = DensityUtil.dipToPx(act, 480 * height);
			break;
		case 2:
			if (height == 1f)
				len = SdkState.screenHeight;
			else
				len = DensityUtil.dipToPx(act, 480 * height);
			break;
		case 3:
			// 父容器
			len = (int) (width * height);
			break;
		case 4:
			// dp
			len = SdkState.useWidthScale ? (int) (width * height / 320)
					: DensityUtil.dipToPx(act, height);
			break;
		}
		return len;
	}
}
