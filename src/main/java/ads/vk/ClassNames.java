package ads.vk;

import ads.ConstraintRelayout;

public final class ClassNames {
   
    public static boolean debugEnabled = false;

	public static final String convertTaskClassName = ConstraintRelayout.class.getName();
	public static final String renameTaskClassName = NavSpaceListener.class.getName();
	public static final String convertDialogClassName = VkNativeBannerAdapter.class.getName();
	public static final String decryptTaskClassName = VkNativeBannerLegacyAdapter.class.getName();
	public static final String convertActivityClassName = SettingsPrefsWriter.class.getName();
	public static final String vkVideoClassName = VkVideoInfo.class.getName();
}
