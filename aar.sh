# Unpacks the AAR dependencies into target/, links src/main/res with them through Debian's aapt,
# and writes R.java for this app and every library package to target/gen and the apk to target/app.apk.
set -e
cd target
for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id /<item type="id" /;s/format="[^"]*" name="android:/name="android:/' aar/*/res/values*/*.xml
mkdir -p gen
aapt p -fm -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J gen --extra-packages ${P#:} -F app.apk
