package com.zaldarel.sdk.config;

/**
 * One vote option of an ad resource.
 */
public class Vote {
    /**
     * Set by VoteParser from the "voteid" field.
     */
    private String voteId;

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
