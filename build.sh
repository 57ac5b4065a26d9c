#!/bin/sh
set -e
mvn -q test-compile dependency:copy-dependencies -Dmdep.stripVersion
cp -r src/main/res target
awk 'BEGIN{print "<resources>"} /class/{t=$5} / int /{printf "<public type=\"%s\" name=\"%s\" id=\"%#x\"/>\n",t,$4,$6; if(t=="id") printf "<item type=\"id\" name=\"%s\"/>\n",$4} END{print "</resources>"}' src/main/java/com/sellerex/books22486/R.java > target/res/values/public.xml
aapt p -f -M src/main/AndroidManifest.xml -S target/res -I target/dependency/android-all.jar -F target/app.ap_
(cd target/test-classes && unzip -p ../dependency/monitor.aar classes.jar | jar x)
mvn test
