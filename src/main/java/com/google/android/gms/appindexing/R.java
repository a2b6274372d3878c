package com.google.android.gms.appindexing;

public final class R {
	public static final class attr {
		/**
		 * <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character.
		 */
		public static final int buttonSize = 2130772224;
		/**
		 * 
		 *                 Whether the image should be displayed in a circular crop of its bounds,
		 *                 or not.  Defaults to "false".
		 *             
		 *                 Whether the image should be displayed in a circular crop of its bounds,
		 *                 or not.  Defaults to "false".
		 *             
		 *                 Whether the image should be displayed in a circular crop of its bounds,
		 *                 or not.  Defaults to "false".
		 *             
		 */
		public static final int circleCrop = 2130772166;
		/**
		 * <p>Must be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character.
		 */
		public static final int colorScheme = 2130772225;
		/**
		 * 
		 *                 Sets the aspect ratio for this image. Used only if either the
		 *                 layout_width or layout_height attributes are set to wrap_content.
		 *                 There are four ways to set the ratio:
		 *                 
		 *                   -  imageAspectRatio &lt; 1 -  Image's height =
		 *                       imageAspectRatio * image's width
		 *                   -  imageAspectRatio == 1 -  Image is a square
		 *                   -  imageAspectRatio == -1 -  Take the aspect ratio from the
		 *                       downloaded image
		 *                   -  imageAspectRatio &gt; 1 -  Image's width = imageAspectRatio *
		 *                       image's height
		 *                 
		 *                 Defaults to 1 (a square.)
		 *             
		 *                 Sets the aspect ratio for this image. Used only if either the
		 *                 layout_width or layout_height attributes are set to wrap_content.
		 *                 There are four ways to set the ratio:
		 *                 
		 *                   -  imageAspectRatio &lt; 1 -  Image's height =
		 *                       imageAspectRatio * image's width
		 *                   -  imageAspectRatio == 1 -  Image is a square
		 *                   -  imageAspectRatio == -1 -  Take the aspect ratio from the
		 *                       downloaded image
		 *                   -  imageAspectRatio &gt; 1 -  Image's width = imageAspectRatio *
		 *                       image's height
		 *                 
		 *                 Defaults to 1 (a square.)
		 *             
		 *                 Sets the aspect ratio for this image. Used only if either the
		 *                 layout_width or layout_height attributes are set to wrap_content.
		 *                 There are four ways to set the ratio:
		 *                 
		 *                   -  imageAspectRatio &lt; 1 -  Image's height =
		 *                       imageAspectRatio * image's width
		 *                   -  imageAspectRatio == 1 -  Image is a square
		 *                   -  imageAspectRatio == -1 -  Take the aspect ratio from the
		 *                       downloaded image
		 *                   -  imageAspectRatio &gt; 1 -  Image's width = imageAspectRatio *
		 *                       image's height
		 *                 
		 *                 Defaults to 1 (a square.)
		 *             
		 */
		public static final int imageAspectRatio = 2130772165;
		/**
		 * 
		 *                 Whether the imageAspectRatio should be adjusted based on the downloaded
		 *                 image's aspect ratio.  Will not modify image if either of the
		 *                 layout_width or layout_height attributes are set to a fixed value.
		 *                 Defaults to "false".
		 *             
		 *                 Whether the imageAspectRatio should be adjusted based on the downloaded
		 *                 image's aspect ratio.  Will not modify image if either of the
		 *                 layout_width or layout_height attributes are set to a fixed value.
		 *                 Defaults to "false".
		 *             
		 *                 Whether the imageAspectRatio should be adjusted based on the downloaded
		 *                 image's aspect ratio.  Will not modify image if either of the
		 *                 layout_width or layout_height attributes are set to a fixed value.
		 *                 Defaults to "false".
		 *             
		 */
		public static final int imageAspectRatioAdjust = 2130772164;
		public static final int scopeUris = 2130772226;
	}
	public static final class color {
		public static final int common_action_bar_splitter = 2131558517;
		public static final int common_google_signin_btn_text_dark = 2131558673;
		public static final int common_google_signin_btn_text_dark_default = 2131558522;
		public static final int common_google_signin_btn_text_dark_disabled = 2131558523;
		public static final int common_google_signin_btn_text_dark_focused = 2131558524;
		public static final int common_google_signin_btn_text_dark_pressed = 2131558525;
		public static final int common_google_signin_btn_text_light = 2131558674;
		public static final int common_google_signin_btn_text_light_default = 2131558526;
		public static final int common_google_signin_btn_text_light_disabled = 2131558527;
		public static final int common_google_signin_btn_text_light_focused = 2131558528;
		public static final int common_google_signin_btn_text_light_pressed = 2131558529;
		public static final int common_plus_signin_btn_text_dark = 2131558675;
		public static final int common_plus_signin_btn_text_dark_default = 2131558530;
		public static final int common_plus_signin_btn_text_dark_disabled = 2131558531;
		public static final int common_plus_signin_btn_text_dark_focused = 2131558532;
		public static final int common_plus_signin_btn_text_dark_pressed = 2131558533;
		public static final int common_plus_signin_btn_text_light = 2131558676;
		public static final int common_plus_signin_btn_text_light_default = 2131558534;
		public static final int common_plus_signin_btn_text_light_disabled = 2131558535;
		public static final int common_plus_signin_btn_text_light_focused = 2131558536;
		public static final int common_plus_signin_btn_text_light_pressed = 2131558537;
	}
	public static final class dimen {
	}
	public static final class drawable {
		public static final int common_full_open_on_phone = 2130837665;
		public static final int common_google_signin_btn_icon_dark = 2130837666;
		public static final int common_google_signin_btn_icon_dark_disabled = 2130837667;
		public static final int common_google_signin_btn_icon_dark_focused = 2130837668;
		public static final int common_google_signin_btn_icon_dark_normal = 2130837669;
		public static final int common_google_signin_btn_icon_dark_pressed = 2130837670;
		public static final int common_google_signin_btn_icon_light = 2130837671;
		public static final int common_google_signin_btn_icon_light_disabled = 2130837672;
		public static final int common_google_signin_btn_icon_light_focused = 2130837673;
		public static final int common_google_signin_btn_icon_light_normal = 2130837674;
		public static final int common_google_signin_btn_icon_light_pressed = 2130837675;
		public static final int common_google_signin_btn_text_dark = 2130837676;
		public static final int common_google_signin_btn_text_dark_disabled = 2130837677;
		public static final int common_google_signin_btn_text_dark_focused = 2130837678;
		public static final int common_google_signin_btn_text_dark_normal = 2130837679;
		public static final int common_google_signin_btn_text_dark_pressed = 2130837680;
		public static final int common_google_signin_btn_text_light = 2130837681;
		public static final int common_google_signin_btn_text_light_disabled = 2130837682;
		public static final int common_google_signin_btn_text_light_focused = 2130837683;
		public static final int common_google_signin_btn_text_light_normal = 2130837684;
		public static final int common_google_signin_btn_text_light_pressed = 2130837685;
		public static final int common_ic_googleplayservices = 2130837686;
		public static final int common_plus_signin_btn_icon_dark = 2130837687;
		public static final int common_plus_signin_btn_icon_dark_disabled = 2130837688;
		public static final int common_plus_signin_btn_icon_dark_focused = 2130837689;
		public static final int common_plus_signin_btn_icon_dark_normal = 2130837690;
		public static final int common_plus_signin_btn_icon_dark_pressed = 2130837691;
		public static final int common_plus_signin_btn_icon_light = 2130837692;
		public static final int common_plus_signin_btn_icon_light_disabled = 2130837693;
		public static final int common_plus_signin_btn_icon_light_focused = 2130837694;
		public static final int common_plus_signin_btn_icon_light_normal = 2130837695;
		public static final int common_plus_signin_btn_icon_light_pressed = 2130837696;
		public static final int common_plus_signin_btn_text_dark = 2130837697;
		public static final int common_plus_signin_btn_text_dark_disabled = 2130837698;
		public static final int common_plus_signin_btn_text_dark_focused = 2130837699;
		public static final int common_plus_signin_btn_text_dark_normal = 2130837700;
		public static final int common_plus_signin_btn_text_dark_pressed = 2130837701;
		public static final int common_plus_signin_btn_text_light = 2130837702;
		public static final int common_plus_signin_btn_text_light_disabled = 2130837703;
		public static final int common_plus_signin_btn_text_light_focused = 2130837704;
		public static final int common_plus_signin_btn_text_light_normal = 2130837705;
		public static final int common_plus_signin_btn_text_light_pressed = 2130837706;
	}
	public static final class id {
		public static final int adjust_height = 2131624025;
		public static final int adjust_width = 2131624026;
		public static final int auto = 2131624021;
		public static final int dark = 2131624036;
		public static final int icon_only = 2131624033;
		public static final int light = 2131624037;
		/**
		 * 
		 *                 Normal LoadingImageView display mode.  Each LoadingImageView displays its image
		 *                 centered at its size, and cropped to maintain the image's aspect ratio.
		 *             
		 */
		public static final int none = 2131623979;
		/**
		 * 
		 *                 Normal LoadingImageView display mode.  Each LoadingImageView displays its image
		 *                 centered at its size, and cropped to maintain the image's aspect ratio.
		 *             
		 */
		public static final int normal = 2131623975;
		public static final int standard = 2131624034;
		public static final int wide = 2131624035;
		public static final int wrap_content = 2131624042;
	}
	public static final class integer {
		public static final int google_play_services_version = 2131427339;
	}
	public static final class layout {
	}
	public static final class raw {
	}
	public static final class string {
		public static final int auth_google_play_services_client_facebook_display_name = 2131165632;
		public static final int auth_google_play_services_client_google_display_name = 2131165633;
		public static final int common_google_play_services_api_unavailable_text = 2131165197;
		public static final int common_google_play_services_enable_button = 2131165198;
		public static final int common_google_play_services_enable_text = 2131165199;
		public static final int common_google_play_services_enable_title = 2131165200;
		public static final int common_google_play_services_install_button = 2131165201;
		public static final int common_google_play_services_install_text_phone = 2131165202;
		public static final int common_google_play_services_install_text_tablet = 2131165203;
		public static final int common_google_play_services_install_title = 2131165204;
		public static final int common_google_play_services_invalid_account_text = 2131165205;
		public static final int common_google_play_services_invalid_account_title = 2131165206;
		public static final int common_google_play_services_network_error_text = 2131165207;
		public static final int common_google_play_services_network_error_title = 2131165208;
		public static final int common_google_play_services_notification_ticker = 2131165209;
		public static final int common_google_play_services_restricted_profile_text = 2131165210;
		public static final int common_google_play_services_restricted_profile_title = 2131165211;
		public static final int common_google_play_services_sign_in_failed_text = 2131165212;
		public static final int common_google_play_services_sign_in_failed_title = 2131165213;
		public static final int common_google_play_services_unknown_issue = 2131165214;
		public static final int common_google_play_services_unsupported_text = 2131165215;
		public static final int common_google_play_services_unsupported_title = 2131165216;
		public static final int common_google_play_services_update_button = 2131165217;
		public static final int common_google_play_services_update_text = 2131165218;
		public static final int common_google_play_services_update_title = 2131165219;
		public static final int common_google_play_services_updating_text = 2131165220;
		public static final int common_google_play_services_updating_title = 2131165221;
		public static final int common_google_play_services_wear_update_text = 2131165222;
		public static final int common_open_on_phone = 2131165223;
		public static final int common_signin_button_text = 2131165224;
		public static final int common_signin_button_text_long = 2131165225;
	}
	public static final class style {
	}
	public static final class styleable {
		/**
		 * Attributes that can be used with a LoadingImageView.
		 */
		public static final int[] LoadingImageView = {
			0x7f0100c4, 0x7f0100c5, 0x7f0100c6
		};
		/**
		 * <p>This symbol is the offset where the {@link com.google.android.gms.appindexing.R.attr#imageAspectRatioAdjust}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 *
		 * 
		 *                 Whether the imageAspectRatio should be adjusted based on the downloaded
		 *                 image's aspect ratio.  Will not modify image if either of the
		 *                 layout_width or layout_height attributes are set to a fixed value.
		 *                 Defaults to "false".
		 *             
		 *                 Whether the imageAspectRatio should be adjusted based on the downloaded
		 *                 image's aspect ratio.  Will not modify image if either of the
		 *                 layout_width or layout_height attributes are set to a fixed value.
		 *                 Defaults to "false".
		 *             
		 *                 Whether the imageAspectRatio should be adjusted based on the downloaded
		 *                 image's aspect ratio.  Will not modify image if either of the
		 *                 layout_width or layout_height attributes are set to a fixed value.
		 *                 Defaults to "false".
		 *             
		 * @attr name com.zallavan.business:imageAspectRatioAdjust
		 */
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.google.android.gms.appindexing.R.attr#imageAspectRatio}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 *
		 * 
		 *                 Sets the aspect ratio for this image. Used only if either the
		 *                 layout_width or layout_height attributes are set to wrap_content.
		 *                 There are four ways to set the ratio:
		 *                 
		 *                   -  imageAspectRatio &lt; 1 -  Image's height =
		 *                       imageAspectRatio * image's width
		 *                   -  imageAspectRatio == 1 -  Image is a square
		 *                   -  imageAspectRatio == -1 -  Take the aspect ratio from the
		 *                       downloaded image
		 *                   -  imageAspectRatio &gt; 1 -  Image's width = imageAspectRatio *
		 *                       image's height
		 *                 
		 *                 Defaults to 1 (a square.)
		 *             
		 *                 Sets the aspect ratio for this image. Used only if either the
		 *                 layout_width or layout_height attributes are set to wrap_content.
		 *                 There are four ways to set the ratio:
		 *                 
		 *                   -  imageAspectRatio &lt; 1 -  Image's height =
		 *                       imageAspectRatio * image's width
		 *                   -  imageAspectRatio == 1 -  Image is a square
		 *                   -  imageAspectRatio == -1 -  Take the aspect ratio from the
		 *                       downloaded image
		 *                   -  imageAspectRatio &gt; 1 -  Image's width = imageAspectRatio *
		 *                       image's height
		 *                 
		 *                 Defaults to 1 (a square.)
		 *             
		 *                 Sets the aspect ratio for this image. Used only if either the
		 *                 layout_width or layout_height attributes are set to wrap_content.
		 *                 There are four ways to set the ratio:
		 *                 
		 *                   -  imageAspectRatio &lt; 1 -  Image's height =
		 *                       imageAspectRatio * image's width
		 *                   -  imageAspectRatio == 1 -  Image is a square
		 *                   -  imageAspectRatio == -1 -  Take the aspect ratio from the
		 *                       downloaded image
		 *                   -  imageAspectRatio &gt; 1 -  Image's width = imageAspectRatio *
		 *                       image's height
		 *                 
		 *                 Defaults to 1 (a square.)
		 *             
		 * @attr name com.zallavan.business:imageAspectRatio
		 */
		public static final int LoadingImageView_imageAspectRatio = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.google.android.gms.appindexing.R.attr#circleCrop}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 *
		 * 
		 *                 Whether the image should be displayed in a circular crop of its bounds,
		 *                 or not.  Defaults to "false".
		 *             
		 *                 Whether the image should be displayed in a circular crop of its bounds,
		 *                 or not.  Defaults to "false".
		 *             
		 *                 Whether the image should be displayed in a circular crop of its bounds,
		 *                 or not.  Defaults to "false".
		 *             
		 * @attr name com.zallavan.business:circleCrop
		 */
		public static final int LoadingImageView_circleCrop = 2;
		public static final int[] SignInButton = {
			0x7f010100, 0x7f010101, 0x7f010102
		};
		/**
		 *             Button size is the one value that is likely to change depending on
		 *             layout_width or layout_height.  When it does, it provides additional
		 *             resistance to a requested change.
		 *         
		 * <p>This symbol is the offset where the {@link com.google.android.gms.appindexing.R.attr#buttonSize}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 *
		 * 
		 *             Button size is the one value that is likely to change depending on
		 *             layout_width or layout_height.  When it does, it provides additional
		 *             resistance to a requested change.
		 *         
		 * @attr name com.zallavan.business:buttonSize
		 */
		public static final int SignInButton_buttonSize = 0;
		/**
		 * <p>This symbol is the offset where the {@link com.google.android.gms.appindexing.R.attr#colorScheme}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 *
		 * 
		 *             A button color scheme.
		 *         
		 * @attr name com.zallavan.business:colorScheme
		 */
		public static final int SignInButton_colorScheme = 1;
		/**
		 * <p>This symbol is the offset where the {@link com.google.android.gms.appindexing.R.attr#scopeUris}
		 * attribute's value can be found in the {@link #SignInButton} array.
		 *
		 * 
		 *             A set of scopes that should be implicitly obtained in the auth token when the user
		 *             taps the button.
		 *         
		 * @attr name com.zallavan.business:scopeUris
		 */
		public static final int SignInButton_scopeUris = 2;
	}
}
