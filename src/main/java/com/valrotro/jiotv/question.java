package com.valrotro.jiotv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Question list for the language in "catposition", read from the asset recipes.json, with a
 * native ad mixed in. answere reads the picked title from recipeList by its adapter position.
 */
public class question extends AppCompatActivity {
    public static List<Object> recipeList = new ArrayList<>();
    int catposition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        catposition = getIntent().getIntExtra("catposition", 0);
        recipeList.clear();
        try {
            recipeList = getRecipeListFromJSON(answere.loadJSONFromAsset(question.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_question);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final Videolistadapter adapter = new Videolistadapter(question.this, recipeList, catposition);
        recyclerView.setAdapter(adapter);

        NativeAd nativeAd = new NativeAd(question.this, splashscrren.fb_native);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Inserted at every sixth position, as the answer list does.
                for (int i = 0; i < recipeList.size(); i++) {
                    if (i % 6 == 0) {
                        recipeList.add(i, ad);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        nativeAd.loadAd();
    }

    /** Appends one Recipe per title of this screen's language to recipeList and returns it. */
    public List<Object> getRecipeListFromJSON(String json) throws JSONException {
        JSONArray titles = new JSONArray(json).getJSONArray(catposition);
        for (int i = 0; i < titles.length(); i++) {
            Recipe recipe = new Recipe();
            recipe.setRecipeName(titles.getString(i));
            recipeList.add(recipe);
        }
        return recipeList;
    }
}
