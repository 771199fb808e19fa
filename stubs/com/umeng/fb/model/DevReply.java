/*
 * Stand-in for the feedback service's model (com.umeng.fb.model): a reply from the developer.
 */
package com.umeng.fb.model;

import java.util.Date;

public class DevReply extends Reply {

    DevReply(String content, Date datetime) {
        super(content, datetime, true);
    }
}
