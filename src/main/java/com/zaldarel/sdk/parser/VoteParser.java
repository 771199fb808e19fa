/*
 * Builds a Vote whose id is the JSON field voteid, read through JsonUtil.getString, and ignores
 * every other field of the object.
 */
package com.zaldarel.sdk.parser;

import org.json.JSONObject;

import com.zaldarel.sdk.config.Vote;
import com.zaldarel.sdk.util.JsonUtil;

/**
 * 投票解析器
 */
public class VoteParser extends BaseParser {

    public Vote parseVote(JSONObject jo) {
        Vote vote = new Vote();
        vote.setVoteId(JsonUtil.getString(jo, "voteid"));
        return vote;
    }
}
