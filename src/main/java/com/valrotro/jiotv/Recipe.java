package com.valrotro.jiotv;

/** One question title in the question list. */
public class Recipe {
    private String recipeName;

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }
}
