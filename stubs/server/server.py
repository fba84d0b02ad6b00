#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had here: serves every endpoint of ApiInterface
that the app calls, on localhost, from data.json beside it. Customers, tokens, savings and
transactions start from that file and live in memory while it runs.

Requests carry the chosen language in the LanguageId header and the token as
"Authorization: Bearer <token>". POST cashier/decide {"id": code, "approve": true|false} stands for
the shop's scanner: it approves or declines a pending transaction.

Usage: python3 server.py [port]   (default 8089, the app's default base URL)"""
import json
import os
import sys
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)

LANGUAGES = {language["id"] for language in DATA["languages"]}
DEFAULT_LANGUAGE = DATA["languages"][0]["id"]
customers = {customer["phone"]: dict(customer) for customer in DATA["customers"]}
tokens = {}        # token -> phone
transactions = {}  # code -> {"phone": ..., "state": "pending" | "approved" | "declined"}
lock = threading.Lock()


class ApiError(Exception):
    def __init__(self, status, message_key):
        self.status = status
        self.message_key = message_key


class Handler(BaseHTTPRequestHandler):

    def language(self):
        language = self.headers.get("LanguageId")
        return language if language in LANGUAGES else DEFAULT_LANGUAGE

    def message(self, key):
        return DATA["messages"][self.language()][key]

    def image_url(self, name):
        return "http://%s/images/%s" % (self.headers.get("Host"), name) if name else None

    def customer(self):
        auth = self.headers.get("Authorization", "")
        phone = tokens.get(auth[len("Bearer "):]) if auth.startswith("Bearer ") else None
        if phone is None:
            raise ApiError(401, "unauthorized")
        return customers[phone]

    def send(self, status, body=None, content_type="application/json; charset=utf-8"):
        if isinstance(body, (dict, list)):
            body = json.dumps(body, ensure_ascii=False)
        data = body.encode("utf-8") if isinstance(body, str) else (body or b"")
        self.send_response(status)
        if status != 204:
            self.send_header("Content-Type", content_type)
            self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if status != 204:
            self.wfile.write(data)

    def do_GET(self):
        name = os.path.basename(self.path)
        path = os.path.join(HERE, "images", name)
        if self.path.startswith("/images/") and os.path.isfile(path):
            with open(path, "rb") as image:
                self.send(200, image.read(), "image/png")
        else:
            self.send(404, {"message": "Not found"})

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            params = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            params = {}
        route = ROUTES.get(self.path.strip("/"))
        if route is None:
            self.send(404, {"message": "Not found"})
            return
        try:
            with lock:
                result = route(self, params)
            if isinstance(result, tuple):
                self.send(*result)
            else:
                self.send(200, result)
        except ApiError as e:
            self.send(e.status, {"message": self.message(e.message_key)})

    def log_message(self, format, *args):
        sys.stderr.write("stub server: %s\n" % (format % args))


def language_list(handler, params):
    return DATA["languages"]


def resource_contains(handler, params):
    key = str(params.get("key", ""))
    values = DATA["resources"][handler.language()]
    return [{"key": k, "value": v} for k, v in values.items() if key in k]


def campaign(handler, item):
    fields = {k: v for k, v in item.items() if k != "image"}
    fields["imagePath"] = handler.image_url(item.get("image"))
    return fields


def default_page_content(handler, params):
    return {
        "sliderImageList": [handler.image_url(name) for name in DATA["sliderImages"]],
        "campaignList": [campaign(handler, item) for item in DATA["campaigns"]],
        "menuList": [{"id": menu["id"], "title": menu["title"],
                      "menuItemList": [campaign(handler, item) for item in menu["items"]]}
                     for menu in DATA["menus"]],
    }


def campaign_list(handler, params):
    return [campaign(handler, item) for item in DATA["campaigns"]]


def new_token(phone):
    token = uuid.uuid4().hex
    tokens[token] = phone
    return {"token": token}


def register(handler, params):
    fields = ("fullName", "phone", "email", "password", "age")
    if any(not str(params.get(field, "")).strip() for field in fields):
        raise ApiError(400, "missingField")
    if params["phone"] in customers:
        raise ApiError(400, "phoneTaken")
    customers[params["phone"]] = dict({field: str(params[field]) for field in fields}, rate=0, saved=0)
    return new_token(params["phone"])


def login(handler, params):
    customer = customers.get(str(params.get("phone", "")))
    if customer is None or customer["password"] != params.get("password"):
        raise ApiError(400, "wrongLogin")
    return new_token(customer["phone"])


def get_saving(handler, params):
    customer = handler.customer()
    return {"rate": customer["rate"], "saved": customer["saved"], "target": DATA["savingTarget"]}


def create_transaction(handler, params):
    code = uuid.uuid4().hex[:12].upper()
    transactions[code] = {"phone": handler.customer()["phone"], "state": "pending"}
    return 200, code, "text/plain; charset=utf-8"


def transaction_status(handler, params):
    customer = handler.customer()
    transaction = transactions.get(str(params.get("id", "")))
    if transaction is None or transaction["phone"] != customer["phone"]:
        raise ApiError(404, "unknownTransaction")
    if transaction["state"] == "pending":
        return 204, None
    success = transaction["state"] == "approved"
    return {"isSuccess": success, "message": handler.message("approved" if success else "declined")}


def cashier_decide(handler, params):
    transaction = transactions.get(str(params.get("id", "")))
    if transaction is None or transaction["state"] != "pending":
        raise ApiError(404, "unknownTransaction")
    if params.get("approve") is True:
        transaction["state"] = "approved"
        customer = customers[transaction["phone"]]
        customer["rate"] += 1
        if customer["rate"] >= DATA["savingTarget"]:
            customer["rate"] = 0
            customer["saved"] += 1
    else:
        transaction["state"] = "declined"
    return {"message": handler.message(transaction["state"])}


ROUTES = {
    "language/getLanguageList": language_list,
    "language/getResourceContains": resource_contains,
    "content/defaultPageContent": default_page_content,
    "content/getCampaignList": campaign_list,
    "auth/register": register,
    "auth/login": login,
    "saving/getSaving": get_saving,
    "transaction/createTransaction": create_transaction,
    "transaction/transactionStatus": transaction_status,
    "cashier/decide": cashier_decide,
}

if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stub server on http://localhost:%d/" % port, flush=True)
    server.serve_forever()
