package com.d.lib.tabview;

public final class R {
  public static final class attr {
    public static final int tabv_colorMain = 0x7f0402e7;
    public static final int tabv_colorSub = 0x7f0402e8;
    public static final int tabv_duration = 0x7f0402e9;
    public static final int tabv_padding = 0x7f0402ea;
    public static final int tabv_paddingSide = 0x7f0402eb;
    public static final int tabv_textSize = 0x7f0402ec;
    public static final int tabv_title = 0x7f0402ed;
  }
  public static final class string {
    public static final int app_name = 0x7f100033;
  }

  public static final class styleable {
    public static final int[] TabView={0x7f0402e7,0x7f0402e8,0x7f0402e9,0x7f0402ea,0x7f0402eb,0x7f0402ec,0x7f0402ed};
    public static final int TabView_tabv_colorMain=0;
    public static final int TabView_tabv_colorSub=1;
    public static final int TabView_tabv_duration=2;
    public static final int TabView_tabv_padding=3;
    public static final int TabView_tabv_paddingSide=4;
    public static final int TabView_tabv_textSize=5;
    public static final int TabView_tabv_title=6;
  }
}
