#!/usr/bin/env python3
"""Stand-in for the app's server (a server that cannot be had): the hosts and the fixed address
that ShiYanApi names. It answers every path of shared/API.md from a data file, computing each
answer from the request. The app reaches it as an HTTP proxy (absolute URLs in the request line);
plain paths work too. Answers go by path only; picture links name this server's own address.

    python3 stubs/backend/server.py [--port N] [--data FILE]

Port 0 picks a free port. Prints "backend ready on port N" once listening on 127.0.0.1.
"""
import argparse
import hashlib
import html
import json
import os
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote_plus, urlsplit

PAGE = 10
NEW_ROOMS_MORE = "g5"  # new houses send g5 for 五室以上; second-hand and rentals send 6
ESF_V = [None, (0, 20), (20, 30), (30, 40), (40, 50), (50, 70), (70, 100), (100, 1e12)]  # 万
ZF_V = [None, (0, 500), (500, 800), (800, 1000), (1000, 1500), (1500, 2000), (2000, 3000), (3000, 1e12)]  # 元/月

DATA = {}
IMG = ""  # the picture links' base: this server's own address, set once it listens
SIGNUPS = []
LOCK = threading.Lock()


def building(hid):
	return next((b for b in DATA["buildings"] if str(b["id"]) == str(hid)), None)


def img(name):
	return IMG + name


def page_of(rows, q):
	"""Rows of page `page` (or `pn`), counting from 1, PAGE rows a page; [] past the last."""
	try:
		n = int(q.get("page") or q.get("pn") or 1)
	except ValueError:
		n = 1
	return rows[(n - 1) * PAGE:n * PAGE] if n >= 1 else []


def in_band(value, band):
	return band is not None and band[0] <= value < band[1]


def new_band(v):
	"""pricexiangyang.txt's codes: l3000, 3000-4000 … 7000-8000, g8000 (a square metre)."""
	try:
		if v.startswith("l"):
			return (0, int(v[1:]))
		if v.startswith("g"):
			return (int(v[1:]), 1e12)
		lo, hi = v.split("-")
		return (int(lo), int(hi))
	except ValueError:
		return None


def index_band(bands, v):
	return bands[int(v)] if v.isdigit() and int(v) < len(bands) else None


def rooms_of(unit):
	digits = ""
	for c in unit:
		if not c.isdigit():
			break
		digits += c
	return int(digits or 0)


def has_rooms(rooms, u, more):
	"""u: "1".."5" rooms exactly; `more` (g5 or 6) more than five."""
	if u == more:
		return any(r > 5 for r in rooms)
	return u in ("1", "2", "3", "4", "5") and int(u) in rooms


def title_has(q, row):
	# search arrives URL-encoded twice (the screens encode it before loopj does): decode it again
	s = unquote_plus(q.get("search", "")).strip()
	k = q.get("keyword", "").strip()
	return all(t in row["title"] for t in (s, k))


# --- JSON answers ---

def loupan_row(b):
	return {"id": str(b["id"]), "title": b["title"], "sale": b["sale"], "area": DATA["districts"].get(str(b["d"]), ""),
		"img": img("lp%s.png" % b["id"]), "price": "%d元/㎡" % b["price"], "tel": b["tel"], "address": b["address"]}


def api_loupan(q):
	rows = []
	for b in DATA["buildings"]:
		if "d" in q and q["d"] != str(b["d"]):
			continue
		if "t" in q and q["t"] != str(b["t"] + 3):
			continue
		if "v" in q and not in_band(b["price"], new_band(q["v"])):
			continue
		if "u" in q and not has_rooms(b["rooms"], q["u"], NEW_ROOMS_MORE):
			continue
		if title_has(q, b):
			rows.append(loupan_row(b))
	return {"list": page_of(rows, q)}


def api_loupannew(q):
	b = building(q.get("hid", ""))
	if b is None:
		return {}
	r = loupan_row(b)
	r.update(developers=b["developers"], timeopen=b["timeopen"])
	return r


def listing(rows, q, bands, price_fmt):
	out = []
	for e in rows:
		if "d" in q and q["d"] != str(e["d"]):
			continue
		if "st" in q and q["st"] != str(e["st"]):
			continue
		if "v" in q and not in_band(e["price"], index_band(bands, q["v"])):
			continue
		if "u" in q and not has_rooms([rooms_of(e["unit"])], q["u"], "6"):
			continue
		if title_has(q, e):
			out.append({"id": str(e["id"]), "title": e["title"], "img": img("fy%s.jpg" % e["id"]),
				"price": price_fmt % e["price"], "tel": e["tel"], "contacts": e["contacts"], "mianji": e["mianji"],
				"unit": e["unit"], "addr": e["addr"]})
	return {"list": page_of(out, q)}


def api_dealdata(q):
	rows = []
	for r in DATA["deals"].get(q.get("callback", ""), []):
		b = building(r["hid"])
		if b is None or ("hid" in q and q["hid"] != str(b["id"])):
			continue
		rows.append({"hid": str(b["id"]), "title": b["title"], "hname": b["title"], "num": str(r["num"]),
			"price": str(b["price"]), "area": str(r["area"]), "amount": "%.1f" % (r["area"] * b["price"] / 10000.0),
			"tel": b["tel"], "conetnt": "%s成交%d套" % (b["title"], r["num"])})
	return {"list": page_of(rows, q)}


def api_news_list(q):
	rows = [{"id": str(n["id"]), "title": n["title"], "img": img("news%s.jpg" % n["id"]), "summary": n["summary"]}
		for n in DATA["news"] if "rootid" not in q or q["rootid"] == str(n["rootid"])]
	return {"list": page_of(rows, q)}


def api_youhui(q):
	rows = [{"id": str(y["id"]), "title": y["title"], "Pubdate": y["Pubdate"], "img": img("yh%s.jpg" % y["id"]),
		"summary": y["summary"]} for y in DATA["youhui"]] if q.get("ntype") == "70" else []
	return {"list": page_of(rows, q)}


def api_groupbuy(q):
	name, tel = q.get("name", "").strip(), q.get("tel", "").strip()
	if not name or not tel:
		return {"NewHouse": [{"groupbuy": "0"}]}
	with LOCK:
		SIGNUPS.append({"name": name, "tel": tel, "hname": q.get("hname", "").strip()})
	return {"NewHouse": [{"groupbuy": "1"}]}


def api_housechat(q):
	imei = q.get("imei", "").strip()
	if not imei:
		return {}
	h = hashlib.sha1(("shiyan:" + imei).encode("utf-8")).hexdigest()
	return {"token": h[:32], "userId": "u" + h[32:40]}


def api_zhiyelist(q):
	b = next((b for b in DATA["buildings"] if b["title"] == q.get("loupan", "").strip()), None)
	names = b["consultants"] if b else []
	return {"list": page_of([{"id": "%s%02d" % (b["id"], i + 1), "realname": n} for i, n in enumerate(names)], q)}


def api_housemap(q):
	k = q.get("keyword", "").strip()
	return [{"x": str(b["x"]), "y": str(b["y"]), "img": img("lp%s.png" % b["id"]), "title": b["title"],
		"address": b["address"], "protype": DATA["types"][b["t"]], "tel": b["tel"], "sales": b["sale"],
		"mid": str(b["id"]), "averprice": str(b["price"]), "district": str(b["d"])}
		for b in DATA["buildings"] if k in b["title"]]


def news_by_id(i):
	return {str(n["id"]): n for n in DATA["news"]}.get(i)


def api_recommend(q):
	out = {}
	for group, ids in DATA["headlines"].items():
		out[group] = [{"aid": str(n["id"]), "title": n["title"]} for n in map(news_by_id, map(str, ids)) if n]
	return out


def api_newspic(q):
	return {"data": [{"img_coll": img(p["img"]), "link_coll": "http://www.realty.example/api/api_news.php?id=%s" % p["news"]}
		for p in DATA["banners"][:3]]}


def api_newsandhouse(q):
	return {"house": [{"hid": str(b["id"]), "hname": b["title"], "img": img("lp%s.png" % b["id"]),
		"price": "%d元/㎡" % b["price"], "tel": b["tel"], "haddress": b["address"]} for b in DATA["buildings"]]}


def api_version(q):
	v = DATA["version"]
	return {"version": v["version"], "content": [{"text": t} for t in v["content"]]}


# --- web pages (WebViews) ---

def page(title, lines):
	t = html.escape(title)
	body = "".join("<p>%s</p>" % html.escape(str(x)) for x in lines if x)
	return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s</h1>%s</body></html>" % (t, t, body)


def news_page(i):
	n = news_by_id(i) or next((y for y in DATA["youhui"] if str(y["id"]) == i), None)
	return n and page(n["title"], [n.get("Pubdate", ""), n["summary"]])


def listing_page(rows, i, unit):
	e = next((e for e in rows if str(e["id"]) == i), None)
	return e and page(e["title"], [unit % e["price"], e["unit"] + " " + e["mianji"], e["addr"], e["contacts"] + " " + e["tel"]])


JSON_PATHS = {
	"api_loupan.php": api_loupan, "api_loupannew.php": api_loupannew,
	"api_esf.php": lambda q: listing(DATA["esf"], q, ESF_V, "%d万"),
	"api_dealdata.php": api_dealdata, "api_youhui.php": api_youhui, "api_groupbuy.php": api_groupbuy,
	"api_zhiyelist.php": api_zhiyelist, "api_housemap.php": api_housemap,
	"api_recommend.php": api_recommend, "api_newspic.php": api_newspic, "api_newsandhouse.php": api_newsandhouse,
	"api_version.php": api_version,
}


def placeholder_png(name, w=32, h=24):
	"""A solid-colour PNG; the colour follows the name, so images tell apart."""
	r, g, b = hashlib.md5(name.encode("utf-8")).digest()[:3]
	raw = (b"\x00" + bytes((r, g, b)) * w) * h

	def chunk(kind, data):
		return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
	return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
		+ chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
	def log_message(self, *args):
		pass

	def send(self, code, ctype, body):
		self.send_response(code)
		self.send_header("Content-Type", ctype)
		self.send_header("Content-Length", str(len(body)))
		self.end_headers()
		self.wfile.write(body)

	def do_GET(self):
		u = urlsplit(self.path)  # an absolute URL (proxy form) or a plain path
		q = {k: v[0] for k, v in parse_qs(u.query, keep_blank_values=True).items()}
		name = u.path.rstrip("/").rsplit("/", 1)[-1]
		if name.lower().endswith((".png", ".jpg", ".jpeg", ".gif")):
			return self.send(200, "image/png", placeholder_png(name))
		html_body = None
		if name == "api_news.php" and "id" in q and "rootid" not in q and "pn" not in q:
			html_body = news_page(q["id"]) or ""
		elif name == "esf_cs_detail.php":
			html_body = listing_page(DATA["esf"], q.get("id", ""), "%d万") or ""
		elif name == "api_chuzu.php" and q.get("type") != "list" and "page" not in q:
			html_body = listing_page(DATA["chuzu"], q.get("id", ""), "%d元/月") or ""
		if html_body is not None:
			return self.send(200 if html_body else 404, "text/html; charset=utf-8",
				(html_body or page("未找到", [])).encode("utf-8"))
		if name == "api_news.php":
			answer = api_news_list(q)
		elif name == "api_chuzu.php":
			answer = listing(DATA["chuzu"], q, ZF_V, "%d元/月")
		elif name in JSON_PATHS:
			answer = JSON_PATHS[name](q)
		else:
			return self.send(404, "application/json; charset=utf-8", b'{"error":"no such path"}')
		self.send(200, "application/json; charset=utf-8", json.dumps(answer, ensure_ascii=False).encode("utf-8"))

	def do_POST(self):
		"""The chat login, its imei and pwd in a form body: never in the URL."""
		if urlsplit(self.path).path.rstrip("/").rsplit("/", 1)[-1] != "api_housechat.php":
			return self.send(404, "application/json; charset=utf-8", b'{"error":"no such path"}')
		body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
		q = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
		self.send(200, "application/json; charset=utf-8", json.dumps(api_housechat(q)).encode("utf-8"))


def main():
	ap = argparse.ArgumentParser(description="Stand-in for the app's server.")
	ap.add_argument("--port", type=int, default=8642)
	ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
	global IMG
	a = ap.parse_args()
	with open(a.data, encoding="utf-8") as f:
		DATA.update(json.load(f))
	srv = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
	IMG = "http://127.0.0.1:%d/img/" % srv.server_address[1]
	srv.daemon_threads = True
	print("backend ready on port %d" % srv.server_address[1], flush=True)
	try:
		srv.serve_forever()
	except KeyboardInterrupt:
		pass
	finally:
		srv.server_close()


if __name__ == "__main__":
	sys.exit(main())
