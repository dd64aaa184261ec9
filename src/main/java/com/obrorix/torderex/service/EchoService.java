/*
 * Declares the GET endpoints as Retrofit calls. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. Lists take two steps: a categories call whose
 * entries carry an int id, then an items call that takes that id as a String path segment. Every
 * result except getDripEffect is wrapped in ResponseData, whose data holds the ArrayList.
 */
package com.obrorix.torderex.service;

import com.obrorix.torderex.model.DripBackgroundDataModel;
import com.obrorix.torderex.model.DripBackgroundLayerModel;
import com.obrorix.torderex.model.DripEffectModel;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.model.NameOfCategory;
import com.obrorix.torderex.model.NeonBackgroundDataModel;
import com.obrorix.torderex.model.NeonEffectModel;
import com.obrorix.torderex.model.QuotesCateGoryNameModel;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.model.StickersCategoryNameModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The content API. Every list is asked for as {@code <feature>/categories} and
 * {@code <feature>/categories/{id}/items} (quotes: {@code quotes/items?page=&category=<name>});
 * paths are relative to the client's base URL.
 */
public interface EchoService {

    /**
     * Not wrapped in ResponseData: the JSON body maps straight onto DripEffectModel, and the call
     * takes no category.
     */
    @GET("api/drip/effects")
    Call<DripEffectModel> getDripEffect();

    @GET("api/drip/categories")
    Call<ResponseData<ArrayList<DripBackgroundDataModel>>> getDripBackgroundData();

    @GET("api/drip/categories/{id}/items")
    Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> getDripBackgroundLayerData(@Path("id") String id);

    @GET("api/backgrounds/categories")
    Call<ResponseData<ArrayList<NameOfCategory>>> getNameBackgroundData();

    @GET("api/backgrounds/categories/{id}/items")
    Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> getBackgroundDataList(@Path("id") String id);

    @GET("api/templates/categories/{id}/items")
    Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> getTemplateDataList(@Path("id") String categoryId);

    @GET("api/neon-backgrounds/categories")
    Call<ResponseData<ArrayList<NameOfCategory>>> getNeonBackgroundNameList();

    @GET("api/neon-backgrounds/categories/{id}/items")
    Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> getNeonBackgroundList(@Path("id") String id);

    @GET("api/neon-effects/categories")
    Call<ResponseData<ArrayList<NameOfCategory>>> getNeonCategoryList();

    @GET("api/neon-effects/categories/{id}/items")
    Call<ResponseData<ArrayList<NeonEffectModel>>> getNeonEffectList(@Path("id") String categoryId);

    @GET("api/stickers/categories")
    Call<ResponseData<ArrayList<StickersCategoryNameModel>>> getStickersCategoryData();

    @GET("api/stickers/categories/{id}/items")
    Call<ResponseData<ArrayList<StickersCategoryNameModel>>> getStickersSubCategoryData(@Path("id") String categoryId);

    /**
     * These two sit under quotes/ rather than api/, so they resolve to a different path under the
     * same base URL.
     */
    @GET("quotes/categories")
    Call<ResponseData<ArrayList<QuotesCateGoryNameModel>>> getStatuesCategoryData();

    /**
     * Retrofit URL-encodes page and category into the query string, and a null categoryName leaves
     * the category parameter out.
     */
    @GET("quotes/items")
    Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> getStatuesSubCategoryData(@Query("page") int page, @Query("category") String categoryName);
}
