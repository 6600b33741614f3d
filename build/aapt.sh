#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths (the test
# libraries' on the test class path only), and links the app's resources with Debian's aapt into
# R.java and target/app.apk, the resource APK that Robolectric loads.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
for aar in $T/aar/*.aar; do
	d=${aar%.aar}
	rm -rf "$d" && unzip -qo "$aar" -d "$d"
	case $d in $T/aar/androidx.test.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
	for jar in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
	done
	pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
	if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
		# aapt v1 reads no short <id name="x"/> form
		sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values/values.xml 2>/dev/null || true
		res+=(-S "$d/res")
	fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/app.apk
