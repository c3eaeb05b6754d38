/*
 * Refreshes the local LitePal table of FoodMaterial rows from the server when the table is empty
 * or the stored material version differs from the one given. After a 500 ms delay it checks that
 * condition and fetches the list. On a worker thread it then fills the spell fields for the
 * material, sub-category and root-category names from an asset table keyed by code point. It
 * replaces all rows and records the version last. A network failure leaves both the table and the
 * version unchanged.
 */
package com.quamelin.cdm.helper;

import android.os.Handler;

import com.quamelin.cdm.CQSSApplication;
import com.quamelin.cdm.entity.FoodMaterial;
import com.quamelin.cdm.entity.FoodMaterialList;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MaterialHelper {

    public static void initDatabase(String version) {
        // new Handler() binds to the calling thread's Looper, so initDatabase must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            if (LitePal.count(FoodMaterial.class) == 0 || !AppPreferences.getMaterialVersion().equals(version)) {
                CdmRep.getInstance().getFoodMaterial(new ResultCallback<FoodMaterialList>() {
                    @Override
                    public void onResponse(FoodMaterialList result) {
                        // Reading the table, building spellings and writing to the database all
                        // run off the callback thread.
                        new Thread(() -> {
                            Map<String, String> unicodeToSpellMap = unicodeToSpellMap();
                            List<FoodMaterial> materialList = result.getMaterialList();
                            for (FoodMaterial material : materialList) {
                                material.setMaterialNameSpell(getTextSpell(material.getMaterialName(), unicodeToSpellMap));
                                material.setSubCategoryNameSpell(getTextSpell(material.getSubCategoryName(), unicodeToSpellMap));
                                material.setRootCategoryNameSpell(getTextSpell(material.getRootCategoryName(), unicodeToSpellMap));
                            }
                            // The version is saved only after both writes. If saveAll throws, the
                            // stored version still differs and the next call reloads.
                            LitePal.deleteAll(FoodMaterial.class);
                            LitePal.saveAll(result.getMaterialList());
                            AppPreferences.saveMaterialVersion(version);
                        }).start();
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                    }
                });
            }
        }, 500);


    }

    private static String getTextSpell(String text, Map<String, String> unicodeToSpellMap) {
        // Only the text before the first full-width "（" is used, so a bracketed suffix gets no
        // spelling.
        String name = text.split("（")[0];
        // The builder starts with the name itself, so the result is the name followed by its
        // spelling, and a search can match either.
        StringBuilder spell = new StringBuilder(name);

        for (char c : name.toCharArray()) {
            // Keys are uppercase hex code points, and a character missing from the table is
            // appended unchanged. A value may hold several comma-separated readings; only the
            // first is used.
            String spellValue = unicodeToSpellMap.get(Integer.toHexString(c).toUpperCase());
            if (spellValue == null) {
                spell.append(c);
            } else {
                spell.append(spellValue.split(",")[0]);
            }
        }
        // Strips every run of digits from the whole result, including any digits in the original
        // name.
        return spell.toString().replaceAll("\\d+", "");
    }

    private static Map<String, String> unicodeToSpellMap() {
        Map<String, String> unicodeToSpellMap = new HashMap<>();
        String result = "";
        try (InputStream inputStream = CQSSApplication.context.getAssets().open("unicode_to_spell.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            while ((result = reader.readLine()) != null) {
                // Each line needs a key and a value separated by one space. A line without a space
                // throws, the catch absorbs it, and the entries read so far are returned.
                String[] s = result.split(" ");
                String key = s[0];
                String value = s[1];
                unicodeToSpellMap.put(key, value);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unicodeToSpellMap;
    }
}
