package kie0006.mineadventurer;

public final class R {
    public static final class array {
        public static final int pref_example_list_titles=0x7f090000;
        public static final int pref_example_list_values=0x7f090001;
        public static final int pref_sync_frequency_titles=0x7f090002;
        public static final int pref_sync_frequency_values=0x7f090003;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f060000;
        public static final int brown_bg=0x7f060001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int mud01=0x7f020001;
        public static final int red_miner=0x7f020002;
        public static final int tiles=0x7f020003;
    }
    public static final class id {
        public static final int LinearLayout=0x7f0c0004;
        public static final int LinearLayout2=0x7f0c0005;
        public static final int RelativeLayout1=0x7f0c0006;
        public static final int action_settings=0x7f0c000d;
        public static final int checkBox1=0x7f0c000b;
        public static final int gameScreen=0x7f0c0003;
        public static final int gameoverTW=0x7f0c0002;
        public static final int hs_button=0x7f0c0009;
        public static final int imageView1=0x7f0c0007;
        public static final int linear2=0x7f0c000c;
        public static final int save_button=0x7f0c0000;
        public static final int soundTW=0x7f0c000a;
        public static final int start_button=0x7f0c0008;
        public static final int usernameET=0x7f0c0001;
    }
    public static final class layout {
        public static final int activity_end_game=0x7f030000;
        public static final int activity_game_screen=0x7f030001;
        public static final int activity_high_scores=0x7f030002;
        public static final int activity_main_menu=0x7f030003;
        public static final int activity_settings=0x7f030004;
    }
    public static final class menu {
        public static final int end_game=0x7f0b0000;
        public static final int game_screen=0x7f0b0001;
        public static final int high_scores=0x7f0b0002;
        public static final int main_menu=0x7f0b0003;
        public static final int settings=0x7f0b0004;
    }
    public static final class raw {
        public static final int explosion=0x7f050000;
        public static final int splat=0x7f050001;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int dummy_button=0x7f080004;
        public static final int dummy_content=0x7f080005;
        public static final int enter_nick=0x7f080009;
        public static final int game_over=0x7f080008;
        public static final int header=0x7f08000c;
        public static final int hello_world=0x7f080006;
        public static final int highscores=0x7f08000e;
        public static final int pref_default_display_name=0x7f080016;
        public static final int pref_description_social_recommendations=0x7f080014;
        public static final int pref_header_data_sync=0x7f080018;
        public static final int pref_header_general=0x7f080012;
        public static final int pref_header_notifications=0x7f08001b;
        public static final int pref_ringtone_silent=0x7f08001e;
        public static final int pref_title_add_friends_to_messages=0x7f080017;
        public static final int pref_title_display_name=0x7f080015;
        public static final int pref_title_new_message_notifications=0x7f08001c;
        public static final int pref_title_ringtone=0x7f08001d;
        public static final int pref_title_social_recommendations=0x7f080013;
        public static final int pref_title_sync_frequency=0x7f080019;
        public static final int pref_title_system_sync_settings=0x7f08001a;
        public static final int pref_title_vibrate=0x7f08001f;
        public static final int quit=0x7f08000a;
        public static final int save=0x7f08000b;
        public static final int sound=0x7f080010;
        public static final int start=0x7f080002;
        public static final int title_activity_end_game=0x7f080007;
        public static final int title_activity_game_screen=0x7f080003;
        public static final int title_activity_high_scores=0x7f08000d;
        public static final int title_activity_main=0x7f080011;
        public static final int title_activity_settings=0x7f08000f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int ButtonBar=0x7f0a0003;
        public static final int ButtonBarButton=0x7f0a0004;
        public static final int FullscreenActionBarStyle=0x7f0a0005;
        public static final int FullscreenTheme=0x7f0a0002;
    }
    public static final class styleable {
        /** Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarButtonStyle kie0006.mineadventurer:buttonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarStyle kie0006.mineadventurer:buttonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_buttonBarButtonStyle
           @see #ButtonBarContainerTheme_buttonBarStyle
         */
        public static final int[] ButtonBarContainerTheme = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link kie0006.mineadventurer.R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
          @attr name kie0006.mineadventurer:buttonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link kie0006.mineadventurer.R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.

          @attr name kie0006.mineadventurer:buttonBarStyle
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    }
    public static final class xml {
        public static final int pref_data_sync=0x7f040000;
        public static final int pref_general=0x7f040001;
        public static final int pref_headers=0x7f040002;
        public static final int pref_notification=0x7f040003;
    }
}
