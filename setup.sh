#!/usr/bin/env bash
# ObteTec setup: installs what the program and its tests need on a bare Debian machine,
# starts PostgreSQL, builds the program, creates its tables and builds the lexicons.
# Run from the project root, as root (or with sudo rights):  bash setup.sh
set -eu
cd "$(dirname "$0")"

pkgs="libzemberek-java libzemberek-tr-java wordnet-base postgresql xvfb xauth maven"
missing=""
for p in $pkgs; do dpkg -s "$p" >/dev/null 2>&1 || missing="$missing $p"; done
if [ -n "$missing" ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $missing >/dev/null
fi

# PostgreSQL: the program connects to the database "postgres" on localhost as user postgres,
# with the password that dbase/Database.java has by default.
pg_lsclusters -h | awk '{print $1, $2}' | while read -r ver name; do
	pg_ctlcluster "$ver" "$name" start >/dev/null 2>&1 || true
done
for i in $(seq 30); do su postgres -c "psql -qtAc 'select 1'" >/dev/null 2>&1 && break; sleep 1; done
pass=$(sed -n 's/.*String pass = "\(.*\)";.*/\1/p' src/main/java/dbase/Database.java)
su postgres -c "psql -qc \"ALTER USER postgres PASSWORD '$pass'\"" >/dev/null

mvn -B -q -Dstyle.color=never compile dependency:build-classpath -Dmdep.outputFile=target/classpath
run() { java -cp "bin:$(cat target/classpath)" "$@"; }

# the tables, created once by the program's own Database.createTables()
if [ "$(su postgres -c "psql -qtAc \"select to_regclass('public.rapor') is not null\"")" != "t" ]; then
	run ztest.mert.dbaseTest
fi
mkdir -p raporlar/tmp raporlar/zip_tmp svm/temp

# the lexicons (db4o stand-in files lexicon.yap, yuklem.yap, snomed.yap), built from gloss_tahir/ and Snomed.txt
for lex in YuklemLexicon LexiconOlusturucu SnomedLexicon; do run lexicon.$lex >/dev/null 2>&1; done
