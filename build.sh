#!/bin/bash
set -e
B=build T=$B/classes/com/android/tools C=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=$B
java -jar $B/ivy-2.5.3.jar -ivy ivy.xml -warn -retrieve 'lib/[artifact]-[revision].[ext]'
mkdir -p $T
for f in lib/*.aar; do unzip -qo $f -d $B/$(basename $f .aar); done
for d in src/main $C $B/*; do [ -d $d/res ] && aapt2 compile --dir $d/res -o $B/${d//\//_}.zip; done
aapt2 link -I lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $(ls $B/*.zip | sed 's/^/-R /') -A src/main/assets -A $C/assets --java $B/gen -o $B/app.apk --custom-package \
  com.getcapacitor.android --extra-packages $(grep -oh 'package="[^"]*' $B/*/AndroidManifest.xml | cut -c10- | paste -sd:)
echo android_resource_apk=$PWD/$B/app.apk > $T/test_config.properties
CP=$B/classes:$(ls lib/*.jar $B/*/classes.jar $B/*/libs/*.jar | tr '\n' :)
javac -d $B/classes -cp $CP $(find src/main/java src/test/java $C/java $B/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.sytalin.cnc.MainActivityTest
