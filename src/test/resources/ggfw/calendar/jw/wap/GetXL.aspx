{xnstr:'2025-2026',xqstr:'第二学期',skksrq:'2026-03-02',skjsrq:'2026-07-10',jqksrq:'2026-07-11',jqjsrq:'2026-08-30'}
