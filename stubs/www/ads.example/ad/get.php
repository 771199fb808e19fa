{
 "status": "99",
 "return": {
  "data": {
   "posID": "201",
   "corpID": "1",
   "posType": "2",
   "maxResID": "5002",
   "entrySet": {
    "entryName": "banner",
    "playMode": "1",
    "changeMode": "2",
    "parentType": "1",
    "prepareRes": "1",
    "showMode": "1",
    "showInterval": "0",
    "tempParams": {
     "t1": {
      "tempId": "t1",
      "tempVer": "1",
      "adWidthType": "1",
      "adWidthValue": "1",
      "adWidthAttach": "0",
      "adHeightType": "4",
      "adHeightValue": "60",
      "adHeightAttach": "0",
      "closeMode": "2",
      "closeTime": "8",
      "butDefName": "Open",
      "showType": "1",
      "tempParamDay": {
       "webbackcolor": "#FFF8E0"
      },
      "tempParamNight": {
       "webbackcolor": "#303030"
      },
      "list": [
       {
        "setId": "1",
        "entryResId": "3",
        "title": "e3",
        "type": "3",
        "layIndex": "3",
        "params": {
         "xtype": "1",
         "xvalue": "0",
         "ytype": "1",
         "yvalue": "0",
         "width": "0.25",
         "height": "1",
         "sizetype": "0",
         "fontsize": "14",
         "fontbold": "1",
         "linecount": "1",
         "fittype": "2"
        }
       },
       {
        "setId": "1",
        "entryResId": "1",
        "title": "e1",
        "type": "1",
        "layIndex": "1",
        "params": {
         "xtype": "1",
         "xvalue": "0.25",
         "ytype": "1",
         "yvalue": "0",
         "width": "0.75",
         "height": "0.5",
         "sizetype": "0",
         "fontsize": "14",
         "fontbold": "1",
         "linecount": "1",
         "fittype": "2"
        },
        "paramDay": {
         "fontcolor": "#222222",
         "backnormal": "#FFFFFF"
        },
        "paramNight": {
         "fontcolor": "#222222",
         "backnormal": "#FFFFFF"
        }
       },
       {
        "setId": "1",
        "entryResId": "2",
        "title": "e2",
        "type": "2",
        "layIndex": "2",
        "params": {
         "xtype": "1",
         "xvalue": "0.25",
         "ytype": "1",
         "yvalue": "30",
         "width": "0.75",
         "height": "0.5",
         "sizetype": "0",
         "fontsize": "12",
         "fontbold": "0",
         "linecount": "1",
         "fittype": "2"
        },
        "paramDay": {
         "fontcolor": "#222222",
         "backnormal": "#FFFFFF"
        },
        "paramNight": {
         "fontcolor": "#222222",
         "backnormal": "#FFFFFF"
        }
       }
      ]
     }
    }
   },
   "adPosType": "[]",
   "subEntryList": "",
   "adResList": {
    "5001": {
     "adId": "5001",
     "title": "Orange Cat Stickers",
     "desc": "Fresh stickers every day",
     "pic": "http://img.example/ads/ad1.png",
     "html": "",
     "destType": "1",
     "destAddr": "http://ads.example/ad/page.html",
     "butName": "Open",
     "checkNew": "1",
     "tempId": "t1",
     "showType": "1"
    },
    "5002": {
     "adId": "5002",
     "title": "Blue Sky Themes",
     "desc": "Calm themes for your phone",
     "pic": "http://img.example/ads/ad2.png",
     "html": "",
     "destType": "1",
     "destAddr": "http://ads.example/ad/page.html",
     "butName": "Open",
     "checkNew": "1",
     "tempId": "t1",
     "showType": "1"
    }
   },
   "prepareRes": {
    "pic": [
     "http://img.example/ads/ad1.png",
     "http://img.example/ads/ad2.png"
    ]
   },
   "adResPlay": [
    "5001",
    "5002"
   ]
  }
 }
}
