#!/bin/sh
# Stands in for the phone's file system: run it as root inside a private mount namespace
# (unshare -m). It lays a writable tmpfs over /sys/devices/system/cpu/cpu0, where the tests write
# the kernel's cpufreq files, gives the phone's /system/bin/cat (a link to /bin/cat on a tmpfs over
# /system), then runs the command it is given. The machine keeps only an empty /system folder.
set -e
mount -t tmpfs cpu0 /sys/devices/system/cpu/cpu0
mkdir -p /system
mount -t tmpfs system /system
mkdir /system/bin
ln -s /bin/cat /system/bin/cat
exec "$@"
