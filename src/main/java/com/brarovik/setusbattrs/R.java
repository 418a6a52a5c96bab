package com.brarovik.setusbattrs;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int spinner_options = 0x7f030000;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060021;

    public static final int purple_200 = 0x7f06023b;

    public static final int purple_500 = 0x7f06023c;

    public static final int purple_700 = 0x7f06023d;

    public static final int teal_200 = 0x7f06024b;

    public static final int teal_700 = 0x7f06024c;

    public static final int white = 0x7f060252;
  }

  public static final class drawable {
    private drawable() {}

    public static final int btn_bg_line = 0x7f080058;

    public static final int checkbox_style = 0x7f080061;

    public static final int ic_launcher_background = 0x7f080069;

    public static final int ic_launcher_foreground = 0x7f08006a;

    public static final int switch_background = 0x7f08009b;
  }

  public static final class id {
    private id() {}

    public static final int checkbox = 0x7f09006d;

    public static final int init = 0x7f0900d9;

    public static final int line = 0x7f0900e9;

    public static final int openOrClose = 0x7f09013c;

    public static final int spinner = 0x7f090182;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0c001c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int check_box_check = 0x7f0e0000;

    public static final int checkbox = 0x7f0e0001;

    public static final int close = 0x7f0e0002;

    public static final int ic_launcher = 0x7f0e0003;

    public static final int ic_launcher_round = 0x7f0e0004;

    public static final int open = 0x7f0e0005;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f10001c;

    public static final int set_hint = 0x7f100083;
  }

  public static final class style {
    private style() {}

    public static final int Theme_SetUsbAttrs = 0x7f11023d;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;
  }
}
