package com.valrotro.jiotv;

/** One row of the answer list. */
public class cat_wallpaper extends Recipe {
}
