{"status":"99","return":{"data":{"slient":"0","devKey":"dk-20261212-0001","appSource":"default","entry":{"2":{"status":"1","demo":"0"},"3":{"status":"0","demo":"0"}}}}}
