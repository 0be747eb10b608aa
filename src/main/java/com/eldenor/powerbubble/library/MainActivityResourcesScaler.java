/*
 * Scales layout sizes, margins, paddings and image matrices of the main and splash screens by
 * separate width and height multipliers, which are read once from Commons when the object is
 * built. scaleResources runs three private helpers in a fixed order. scaleSplashResources is
 * separate and also needs the root view's size to place the background. Each step multiplies the
 * value already stored on the view, so running a method twice scales twice. Views found only in
 * some layouts (portrait or landscape) are null-checked and skipped when absent.
 */
package com.eldenor.powerbubble.library;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * This class contains methods which scale all resources of the main activity
 * with reference to the screen resolution.
 */
public class MainActivityResourcesScaler {
	
	/**
	 * Activity whose view hierarchy is searched by id; the views must already be inflated before
	 * any scaling method runs.
	 */
	private Activity mActivity;
	/**
	 * Horizontal factor applied to widths and left/right margins; height values use the height
	 * factor instead.
	 */
	private float mResolutionWidthMultipier;
	private float mResolutionHeightMultipier;

	/**
	 * Constructs a new MainActivityResourcesScaler object.
	 * 
	 * @param activity
	 */
	public MainActivityResourcesScaler(Activity activity) {
		this.mActivity = activity;
		
		// Both factors are read once here, so later changes in Commons do not reach this object.
		this.mResolutionWidthMultipier = Commons.getInstance().getResolutionWidthMultiplier();
		this.mResolutionHeightMultipier = Commons.getInstance().getResolutionHeightMultiplier();
	}
	
	/**
	 * Scales all resources.
	 */
	public void scaleResources() {
		
		scalePowerBubbleResources();
		
		scaleButtonsResources();
		
		scaleLcdResources();
	}
	
	/**
	 * Scales all splashscreen resources.
	 * 
	 * @param rootViewWidth
	 * @param rootViewHeight
	 */
	public void scaleSplashResources(int rootViewWidth, int rootViewHeight) {
		
		// spacer
		RelativeLayout splashPowerBubbleSpacer = this.mActivity.findViewById(R.id.splash_powerbubble_spacer);
		// The spacer exists only in some layouts, so it is skipped when absent.
		if (splashPowerBubbleSpacer != null) {
			ViewGroup.LayoutParams layoutParams = splashPowerBubbleSpacer.getLayoutParams();
			// The stored height is multiplied in place and truncated by the int cast, e.g. 100 *
			// 1.5 = 150, and 3 * 1.25 = 3.75 becomes 3.
			layoutParams.height = (int) (layoutParams.height * this.mResolutionHeightMultipier);
		}
		
		// backgroundimage
		ImageView splashBackground = this.mActivity.findViewById(R.id.splash_background);
		// The image is drawn through this matrix (Android applies an image matrix only with the
		// MATRIX scale type): scale first, then translate.
		Matrix splashBackgroundMatrix = new Matrix();
		splashBackgroundMatrix.setScale(this.mResolutionWidthMultipier,
				this.mResolutionHeightMultipier);
		Drawable splashBackgroundDrawable = splashBackground.getDrawable();
		// The translation centres the scaled image horizontally and aligns its bottom with the
		// root bottom, e.g. root width 1080, intrinsic width 600, factor 1.5: scaled width 900, x
		// offset (1080 - 900) / 2 = 90.
		splashBackgroundMatrix.postTranslate((rootViewWidth
				- splashBackgroundDrawable.getIntrinsicWidth() * this.mResolutionWidthMultipier) / 2f,
				rootViewHeight - splashBackgroundDrawable.getIntrinsicHeight() * this.mResolutionHeightMultipier);
		splashBackground.setImageMatrix(splashBackgroundMatrix);

		// powerbubbleimage
		ImageView splashPowerBubble = this.mActivity.findViewById(R.id.splash_powerbubble);
		Matrix splashPowerBubbleMatrix = new Matrix();
		splashPowerBubbleMatrix.setScale(this.mResolutionWidthMultipier,
				this.mResolutionHeightMultipier);
		Drawable splashPowerBubbleDrawable = splashPowerBubble.getDrawable();
		RelativeLayout.LayoutParams splashPowerBubbleLayoutParams = (RelativeLayout.LayoutParams) splashPowerBubble.getLayoutParams();
		// The view box is sized to the scaled drawable rather than scaling its old size.
		splashPowerBubbleLayoutParams.width = (int) (splashPowerBubbleDrawable.getIntrinsicWidth() * this.mResolutionWidthMultipier);
		// The 90 is added before scaling, so it grows too, e.g. intrinsic height 200 with factor
		// 1.5 gives (200 + 90) * 1.5 = 435.
		splashPowerBubbleLayoutParams.height = (int) ((splashPowerBubbleDrawable.getIntrinsicHeight() + 90) * this.mResolutionHeightMultipier);
		splashPowerBubbleLayoutParams.topMargin = (int) (splashPowerBubbleLayoutParams.topMargin * this.mResolutionHeightMultipier);
		splashPowerBubbleLayoutParams.bottomMargin = (int) (splashPowerBubbleLayoutParams.bottomMargin * this.mResolutionHeightMultipier);

		splashPowerBubble.setImageMatrix(splashPowerBubbleMatrix);
		
		// boycoyimage
		ImageView splashEldeNor = this.mActivity.findViewById(R.id.splash_eldenor);
		Matrix splashEldeNorMatrix = new Matrix();
		splashEldeNorMatrix.setScale(this.mResolutionWidthMultipier,
				this.mResolutionHeightMultipier);
		Drawable splashEldeNorDrawable = splashEldeNor.getDrawable();
		RelativeLayout.LayoutParams splashEldeNorLayoutParams = (RelativeLayout.LayoutParams) splashEldeNor.getLayoutParams();
		splashEldeNorLayoutParams.width = (int) (splashEldeNorDrawable.getIntrinsicWidth() * this.mResolutionWidthMultipier);
		// Both sides use the width factor, so the box keeps the drawable's aspect ratio, e.g.
		// 400x100 with width factor 1.5 gives 600x150.
		splashEldeNorLayoutParams.height = (int) (splashEldeNorDrawable.getIntrinsicHeight() * this.mResolutionWidthMultipier);
		splashEldeNorLayoutParams.leftMargin = (int) (splashEldeNorLayoutParams.leftMargin * this.mResolutionWidthMultipier);

		splashEldeNor.setImageMatrix(splashEldeNorMatrix);
	}
	
	/**
	 * Scales the PowerBubble layout container resources.
	 */
	private void scalePowerBubbleResources() {
		// Only the bottom padding is scaled; left, top and right padding are set to 0.
		this.mActivity.findViewById(R.id.logopowerbubble).setPadding(0, 0, 0, (int) (this.mActivity.findViewById(R.id.logopowerbubble).getPaddingBottom() * this.mResolutionHeightMultipier)); 
	}
	
	/**
	 * Scales the buttons layout container resources.
	 */
	private void scaleButtonsResources() {
		
		// spacer on land
		View buttonsSpacerCenter = this.mActivity.findViewById(R.id.buttonsspacercenter);
		// Present only in the landscape layout, so it is skipped in portrait.
		if (buttonsSpacerCenter != null) {
			ViewGroup.LayoutParams layoutParams = buttonsSpacerCenter.getLayoutParams();
			layoutParams.width = (int) (layoutParams.width * this.mResolutionWidthMultipier);
		}
		
		// buttonslayout on port
		View buttonsLayoutPort = this.mActivity.findViewById(R.id.buttonslayoutport);
		// Present only in the portrait layout; the cast assumes its parent is a RelativeLayout.
		if (buttonsLayoutPort != null) {
			RelativeLayout.LayoutParams buttonsLayoutPortLayoutParams = (RelativeLayout.LayoutParams) buttonsLayoutPort.getLayoutParams();
			buttonsLayoutPortLayoutParams.topMargin = (int) (buttonsLayoutPortLayoutParams.topMargin * this.mResolutionHeightMultipier);
		}
		
		// calibrate button
		View buttonCalibrateView = this.mActivity.findViewById(R.id.buttoncalibrate);
		// Each margin uses the factor of its own axis: left/right by width, top/bottom by height.
		if (buttonCalibrateView != null) {
			RelativeLayout.LayoutParams buttonCalibrateViewLayoutParams = (RelativeLayout.LayoutParams) buttonCalibrateView.getLayoutParams();
			buttonCalibrateViewLayoutParams.leftMargin = (int) (buttonCalibrateViewLayoutParams.leftMargin * this.mResolutionWidthMultipier);
			buttonCalibrateViewLayoutParams.topMargin = (int) (buttonCalibrateViewLayoutParams.topMargin * this.mResolutionHeightMultipier);
			buttonCalibrateViewLayoutParams.rightMargin = (int) (buttonCalibrateViewLayoutParams.rightMargin * this.mResolutionWidthMultipier);
			buttonCalibrateViewLayoutParams.bottomMargin = (int) (buttonCalibrateViewLayoutParams.bottomMargin * this.mResolutionHeightMultipier);
		}
		
		// hold button
		View buttonHoldView = this.mActivity.findViewById(R.id.buttonhold);
		if (buttonHoldView != null) {
			RelativeLayout.LayoutParams buttonHoldViewLayoutParams = (RelativeLayout.LayoutParams) buttonHoldView.getLayoutParams();
			buttonHoldViewLayoutParams.leftMargin = (int) (buttonHoldViewLayoutParams.leftMargin * this.mResolutionWidthMultipier);
			buttonHoldViewLayoutParams.topMargin = (int) (buttonHoldViewLayoutParams.topMargin * this.mResolutionHeightMultipier);
			buttonHoldViewLayoutParams.rightMargin = (int) (buttonHoldViewLayoutParams.rightMargin * this.mResolutionWidthMultipier);
			buttonHoldViewLayoutParams.bottomMargin = (int) (buttonHoldViewLayoutParams.bottomMargin * this.mResolutionHeightMultipier);
			// Only the bottom padding is scaled; the other three sides are set to 0.
			buttonHoldView.setPadding(0, 0, 0, (int) (buttonHoldView.getPaddingBottom() * this.mResolutionHeightMultipier));
		}
		
		// settings button
		View buttonSettingsView = this.mActivity.findViewById(R.id.buttonsettings);
		if (buttonSettingsView != null) {
			RelativeLayout.LayoutParams buttonSettingsViewLayoutParams = (RelativeLayout.LayoutParams) buttonSettingsView.getLayoutParams();
			buttonSettingsViewLayoutParams.leftMargin = (int) (buttonSettingsViewLayoutParams.leftMargin * this.mResolutionWidthMultipier);
			buttonSettingsViewLayoutParams.topMargin = (int) (buttonSettingsViewLayoutParams.topMargin * this.mResolutionHeightMultipier);
			buttonSettingsViewLayoutParams.rightMargin = (int) (buttonSettingsViewLayoutParams.rightMargin * this.mResolutionWidthMultipier);
			buttonSettingsViewLayoutParams.bottomMargin = (int) (buttonSettingsViewLayoutParams.bottomMargin * this.mResolutionHeightMultipier);
		}
		
		// eldenor logo
		View logoEldeNor = this.mActivity.findViewById(R.id.logoboycoy);
		if (logoEldeNor != null) {
			// Top and bottom padding are scaled by height while left and right are set to 0.
			logoEldeNor.setPadding(0, (int) (this.mActivity.findViewById(R.id.logoboycoy).getPaddingTop() * this.mResolutionHeightMultipier), 0, (int) (this.mActivity.findViewById(R.id.logoboycoy).getPaddingBottom() * this.mResolutionHeightMultipier));
		}
	}
	
	/**
	 * Scales the LCD layout container resources.
	 */
	private void scaleLcdResources() {
		// Only the top padding is scaled; the other three sides are set to 0.
		this.mActivity.findViewById(R.id.lcdlayout).setPadding(0, (int) (this.mActivity.findViewById(R.id.lcdlayout).getPaddingTop() * this.mResolutionHeightMultipier), 0, 0); 
	}
}
