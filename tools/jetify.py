#!/usr/bin/env python3
"""Points served libraries built against the old Android support library at AndroidX.

    python3 tools/jetify.py CLASSES_DIR

The SmartRefreshLayout 2.x AARs that are served (io.github.scwang90 refresh-layout-kernel,
refresh-header-classics, refresh-footer-classics) were compiled against android.support.*
and expect the build to "jetify" them. This does that for the unpacked classes under
CLASSES_DIR/com/scwang: it rewrites, in each class file's constant pool, the support-library
class names listed below to their AndroidX/material names (what Jetifier does). Files that no
longer name any of them are left alone, so it can run on every build.
"""
import os, re, struct, sys

MAP = {
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
}
# a listed name, possibly with a nested-class suffix; not a longer name that starts the same
PATTERN = re.compile(rb'(' + b'|'.join(re.escape(k.encode()) for k in sorted(MAP, key=len, reverse=True)) + rb')(?=[;$<.\x00]|$)')


def rewrite_utf8(b):
    return PATTERN.sub(lambda m: MAP[m.group(1).decode()].encode(), b)


def jetify(data):
    """Returns the class file with its constant pool rewritten, or None when nothing changes."""
    if data[:4] != b'\xca\xfe\xba\xbe':
        return None
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos, i, changed = 10, 1, False
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            t = rewrite_utf8(s)
            if t != s:
                changed = True
            out.append(b'\x01' + struct.pack('>H', len(t)) + t)
            pos += 3 + n
        else:
            n = sizes[tag]
            out.append(data[pos:pos + 1 + n])
            pos += 1 + n
            if tag in (5, 6):
                i += 1
        i += 1
    if not changed:
        return None
    out.append(data[pos:])
    return b''.join(out)


def main():
    root = os.path.join(sys.argv[1], 'com', 'scwang')
    n = 0
    for dirpath, _, names in os.walk(root):
        for name in names:
            if not name.endswith('.class'):
                continue
            p = os.path.join(dirpath, name)
            data = open(p, 'rb').read()
            if b'android/support/' not in data:
                continue
            new = jetify(data)
            if new is not None:
                st = os.stat(p)
                open(p, 'wb').write(new)
                os.utime(p, (st.st_atime, st.st_mtime))
                n += 1
    if n:
        print('jetify.py: %d class files pointed at AndroidX' % n)


if __name__ == '__main__':
    main()
