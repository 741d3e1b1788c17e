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

# The code names one table in several cases (USERS, users_role) and quotes a column as "FREEZE":
# the server folds table names to lower case and takes double quotes for names.
cnf=/etc/mysql/mariadb.conf.d/99-nms.cnf
want='[mysqld]
lower_case_table_names=1
sql_mode=ANSI_QUOTES'
if [ -d /etc/mysql/mariadb.conf.d ] && [ "$(cat $cnf 2>/dev/null)" != "$want" ]; then
    echo "$want" > $cnf
    if mysqladmin ping >/dev/null 2>&1; then
        service mariadb stop >/dev/null 2>&1 || mysqladmin shutdown
    fi
fi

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

# Tables made before the case folding was set would no longer be found: make them anew.
if [ -n "$(mysql -N -e "SELECT 1 FROM information_schema.tables WHERE table_schema='$DB' AND BINARY table_name <> LOWER(table_name) LIMIT 1")" ]; then
    mysql -e "DROP DATABASE \`$DB\`"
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
