/*
 * Holds only static int constants: one nested class with two font-family attribute arrays and
 * index constants into them, and one with named view ids such as icon, title, text and
 * notification_background. Nothing here has behaviour; other code reads the fields directly.
 */
package android.support.a;

public final class a_2 {
   /**
    * Each index constant is a position in one of the two arrays below: FontFamily_* values index
    * FontFamily and FontFamilyFont_* values index FontFamilyFont. Positions follow the array
    * order, not the name order, so FontFamilyFont_android_fontWeight = 1 reads FontFamilyFont[1]
    * while FontFamilyFont_android_fontStyle = 2 reads FontFamilyFont[2].
    */
   public static final class b {
      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_font = 3;
      public static final int FontFamilyFont_fontStyle = 4;
      public static final int FontFamilyFont_fontWeight = 5;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      /**
       * Six entries, matching indices 0 through 5 of the FontFamily_* constants; adding or moving
       * an entry means renumbering those constants.
       */
      public static final int[] FontFamily = new int[]{2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170};
      /**
       * Its first three entries pair with the android_* index constants 0 to 2, and the last three
       * with font, fontStyle and fontWeight at 3 to 5.
       */
      public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130903163, 2130903171, 2130903172};
   }

   public static final class a_3 {
      public static final int action_container = 2131230734;
      public static final int action_divider = 2131230736;
      public static final int action_image = 2131230737;
      public static final int action_text = 2131230743;
      public static final int actions = 2131230744;
      public static final int async = 2131230751;
      public static final int blocking = 2131230754;
      public static final int chronometer = 2131230770;
      public static final int forever = 2131230790;
      public static final int icon = 2131230794;
      public static final int icon_group = 2131230795;
      public static final int info = 2131230800;
      public static final int italic = 2131230802;
      public static final int line1 = 2131230805;
      public static final int line3 = 2131230806;
      public static final int normal = 2131230816;
      public static final int notification_background = 2131230817;
      public static final int notification_main_column = 2131230818;
      public static final int notification_main_column_container = 2131230819;
      public static final int right_icon = 2131230831;
      public static final int right_side = 2131230832;
      public static final int tag_transition_group = 2131230867;
      public static final int text = 2131230868;
      public static final int text2 = 2131230869;
      public static final int time = 2131230877;
      public static final int title = 2131230878;
   }
}
