#!/bin/sh
# Run from target/ by the pom: unpacks each library of the two lists (group:artifact:version[:aar],
# comma-separated) from the local repository $1 into classes ($2) and test-classes ($3), then has
# aapt write R for the app, its ui and shared packages and every AAR, and resources.ap_.
set -e
repo=$1
mkdir -p aar classes test-classes
one() { # destination group artifact version [aar]
  f=$repo/$(echo $2 | tr . /)/$3/$4/$3-$4
  if [ "$5" = aar ]; then
    d=aar/$2.$3
    rm -rf $d && unzip -qo $f.aar -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      case $j in *lint.jar | *'*'*) ;; *) unzip -qo $j -d $1 ;; esac
    done
  else unzip -qo $f.jar -d $1; fi
}
for i in $(echo $2 | tr , ' '); do one classes $(echo $i | tr : ' '); done
for i in $(echo $3 | tr , ' '); do one test-classes $(echo $i | tr : ' '); done
rm -f classes/module-info.class test-classes/module-info.class
sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' aar/*/res/values*/*.xml
packages=com.jalberen.android.ui:com.jalberen.android.shared
res=
for d in aar/*; do
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || res="$res -S $d/res"
done
rm -rf gen && mkdir gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_ \
  --extra-packages $packages -S ../src/main/res $res
javac -nowarn -d classes $(find gen -name R.java)
