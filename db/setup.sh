#!/bin/sh
# Starts MariaDB if it is not running, creates the database and user named in
# conf/databaseinfo.xml and loads db/schema.sql. Runs as root on Debian (apt-get install -y
# mariadb-server first); running it again changes nothing.
set -e
cd "$(dirname "$0")/.."

conf=conf/databaseinfo.xml
val() { sed -n "s:.*<$1>\(.*\)</$1>.*:\1:p" "$conf" | head -n 1; }
DB=$(val databasename)
USER=$(val username)
PASS=$(val password)

if ! mysqladmin ping >/dev/null 2>&1; then
    service mariadb start >/dev/null 2>&1 || service mysql start >/dev/null 2>&1 || {
        mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
        (mysqld_safe >/dev/null 2>&1 &)
    }
    i=0
    until mysqladmin ping >/dev/null 2>&1; do
        i=$((i + 1))
        if [ $i -gt 60 ]; then echo "MariaDB did not start" >&2; exit 1; fi
        sleep 1
    done
fi

mysql <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB\` CHARACTER SET utf8;
CREATE USER IF NOT EXISTS '$USER'@'127.0.0.1' IDENTIFIED BY '$PASS';
CREATE USER IF NOT EXISTS '$USER'@'localhost' IDENTIFIED BY '$PASS';
GRANT ALL PRIVILEGES ON \`$DB\`.* TO '$USER'@'127.0.0.1';
GRANT ALL PRIVILEGES ON \`$DB\`.* TO '$USER'@'localhost';
FLUSH PRIVILEGES;
SQL
mysql "$DB" < db/schema.sql
echo "MariaDB ready: database $DB, user $USER"
