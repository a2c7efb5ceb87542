[{gwmc:'软件工程师',gwsm:'开发',xcbz:'8000',yqzy:'软件工程',yqxl:'本科',rs:'5',yxsjstart:'2014-10-01',yxsjend:'2014-12-31'}]
