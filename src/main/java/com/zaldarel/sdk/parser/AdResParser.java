/*
 * Turns one ad-resource JSON object into a PageData by copying string fields key by key. Two
 * nested parts are built only when their keys pass JsonUtil.hasValidString: an extras map from the
 * "other" object, and a Vote list from the "votes" array, with each element parsed by VoteParser.
 * PosParser calls it once per entry of "adResList". A malformed votes array or element throws
 * JSONException and stops the whole parse.
 */
package com.zaldarel.sdk.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zaldarel.sdk.config.PageData;
import com.zaldarel.sdk.config.Vote;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 资源配置解析器
 */
public class AdResParser extends BaseParser{
    /**
     * 解析单个广告资源
     *
     * @param jsonObject ad data
     * @return ad data
     * @throws JSONException
     */
    public PageData parseAdRes(JSONObject jsonObject) throws JSONException {
        PageData pageData = new PageData();
        pageData.setPageId(JsonUtil.getString(jsonObject, "adId"));
        pageData.setTitle(JsonUtil.getString(jsonObject, "title"));
        pageData.setDesc(JsonUtil.getString(jsonObject, "desc"));
        pageData.setPic(JsonUtil.getString(jsonObject, "pic"));
        pageData.setHtml(JsonUtil.getString(jsonObject, "html"));
        // Several keys land in setters with unrelated names: "home" feeds summary and "isGif"
        // feeds footnote; below, "gpsLevel" feeds author, "header" feeds locale and "destType"
        // feeds category.
        pageData.setSummary(JsonUtil.getString(jsonObject, "home"));
        pageData.setFootnote(JsonUtil.getString(jsonObject, "isGif"));
        if (JsonUtil.hasValidString(jsonObject, "other")) {
            // All five keys are put into the extras map inside this branch, so a field missing
            // from "other" still adds an entry holding whatever JsonUtil.getString returns for it.
            Map<String, Object> other = new HashMap<>();
            JSONObject ojsonObject = JsonUtil.getJsonObject(jsonObject, "other");
            other.put("score", JsonUtil.getString(ojsonObject, "score"));
            other.put("updatetime", JsonUtil.getString(ojsonObject, "updatetime"));
            other.put("price", JsonUtil.getString(ojsonObject, "price"));
            other.put("pricelimit", JsonUtil.getString(ojsonObject, "pricelimit"));
            other.put("detail", JsonUtil.getString(ojsonObject, "detail"));
            pageData.setExtras(other);
        }
        pageData.setButName(JsonUtil.getString(jsonObject, "butName"));
        pageData.setAuthor(JsonUtil.getString(jsonObject, "gpsLevel"));

        pageData.setLocale(JsonUtil.getString(jsonObject, "header"));
        pageData.setCategory(JsonUtil.getString(jsonObject, "destType"));
        pageData.setDestAddr(JsonUtil.getString(jsonObject, "destAddr"));
        pageData.setCheckNew(JsonUtil.getString(jsonObject, "checkNew"));
        if (JsonUtil.hasValidString(jsonObject, "votes")) {
            List<Vote> voteList = new ArrayList<>();
            // The votes value is read as a string and parsed again, so it must be JSON array text;
            // otherwise the JSONArray constructor throws.
            JSONArray votesArray = new JSONArray(JsonUtil.getString(jsonObject, "votes"));
            for (int i = 0; i < votesArray.length(); i++) {
                // Votes keep array order, and a fresh VoteParser is made for each element; an
                // element that is not an object makes getJSONObject throw.
                Vote vote = new VoteParser().parseVote(votesArray.getJSONObject(i));
                voteList.add(vote);
            }
            pageData.setItems(voteList);
        }
        pageData.setKeywords(JsonUtil.getString(jsonObject, "interActive"));
        pageData.setTempId(JsonUtil.getString(jsonObject, "tempId"));
        pageData.setTheme(JsonUtil.getString(jsonObject, "showType"));
        // The times* counters are stored as strings in slug, publishedAt, createdAt, updatedAt,
        // version, revision and status, in the key order shown.
        pageData.setSlug(JsonUtil.getString(jsonObject, "timesLove"));
        pageData.setPublishedAt(JsonUtil.getString(jsonObject, "timesHate"));
        pageData.setCreatedAt(JsonUtil.getString(jsonObject, "timesComment"));
        pageData.setUpdatedAt(JsonUtil.getString(jsonObject, "timesForward"));
        pageData.setVersion(JsonUtil.getString(jsonObject, "timesHome"));
        pageData.setRevision(JsonUtil.getString(jsonObject, "timesVote"));
        pageData.setStatus(JsonUtil.getString(jsonObject, "timesDown"));
        return pageData;
    }

}
