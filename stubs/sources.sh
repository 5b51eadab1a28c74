#!/usr/bin/env bash
# Gathers the stand-ins of every library subfolder of stubs/ (each holds package folders) into one
# source tree; server/ is a module of its own.
set -eu
shopt -s nullglob
stubs=$1 out=$2
rm -rf "$out" && mkdir -p "$out"
for lib in "$stubs"/*/; do
  case $(basename "$lib") in server|target) continue ;; esac
  cp -r "$lib". "$out"/
done
