#!/bin/sh
# Browser for the tests: records the URL it was asked to open.
printf '%s\n' "$1" > "$URL_ABERTA"
