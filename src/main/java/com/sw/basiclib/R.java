package com.sw.basiclib;

public final class R {
  private R() { }

  public static final class color {
    public static final int black_010101 = 0x7f050028;

    public static final int black = 0x7f050026;

    private color() { }
  }

  public static final class drawable {
    public static final int loading = 0x7f070258;

    public static final int rect_black_corners = 0x7f07028f;

    public static final int rotate_loading = 0x7f070290;

    private drawable() { }
  }

  public static final class layout {
    public static final int dialog_loading = 0x7f0b015e;

    private layout() { }
  }

  public static final class style {
    public static final int DialogStyle = 0x7f1000ed;

    private style() { }
  }

  public static final class xml {
    public static final int gdt_file_path = 0x7f120001;

    public static final int pangle_file_paths = 0x7f120004;

    private xml() { }
  }
}
