/*
 * Runs a search with the current text of the activity's search input, read when run() executes
 * rather than when the runnable is created.
 */
package com.zaldarel.superface.activity;

  /**
   * 按搜索输入框的内容搜索表情
   * 
   */
  class SearchTextRunnable implements Runnable {

    final SearchActivity activity;

    SearchTextRunnable(SearchActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public void run() {
      activity.doSearch(activity.searchInput.getText().toString());
    }
  }
