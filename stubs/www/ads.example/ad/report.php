{"status":"99","return":{"data":"ok"}}
