/*
 * Table of twelve int values with named index constants into it. The constants use each index from
 * 0 to 11 exactly once.
 */
package com.jalrevik.backgroundchanger.util;

public final class RecyclerViewAttrs {
   public static final int RecyclerView_fastScrollEnabled = 3;
   public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
   public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
   public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
   public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
   public static final int RecyclerView_reverseLayout = 9;
   public static final int RecyclerView_spanCount = 10;
   public static final int RecyclerView_stackFromEnd = 11;
   public static final int RecyclerView_android_descendantFocusability = 2;
   public static final int RecyclerView_android_orientation = 0;
   public static final int RecyclerView_layoutManager = 8;
   public static final int RecyclerView_android_clipToPadding = 1;
   /**
    * Entries are in ascending order. Any change to their order or count means renumbering the
    * index constants above to match.
    */
   public static final int[] RecyclerView = new int[] {16842948, 16842987, 16842993, 2130969003, 2130969004,
         2130969005, 2130969006, 2130969007, 2130969142, 2130969394, 2130969456, 2130969462};

}
