#!/usr/bin/env python3
"""Lays out the set of sources the build compiles (called by Maven in generate-sources).

    python3 tools/source-set.py BASEDIR TARGET [EXTRA_LIST]

Every line of tools/build-set/*.txt (and of EXTRA_LIST, a further
list, if given) is a glob relative to the project's root
('**' crosses folders); a line starting with '!' takes files out again; '#' starts a comment.
Each matched file is copied under TARGET/src-set/main or TARGET/src-set/test, by the source
root it sits in (main: src/main/java, stubs/libs; test: src/test/java, stubs/backend,
stubs/device). kotlinc and javac compile those two folders. Files nothing lists are not built:
`python3 tools/source-set.py --missing` prints the first commit's files left out.
"""
import glob, os, shutil, sys

ROOTS = {'main': ['src/main/java', 'stubs/libs'],
         'test': ['src/test/java', 'stubs/backend', 'stubs/device']}
SUFFIXES = ('.java', '.kt')


def read_lists(base, extra):
    files = sorted(glob.glob(os.path.join(base, 'tools/build-set/*.txt')))
    if extra:
        files += [f for f in extra.split(os.pathsep) if f and os.path.isfile(f)]
    inc, exc = [], []
    for f in files:
        for line in open(f, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if not line:
                continue
            (exc if line.startswith('!') else inc).append(line.lstrip('!'))
    return inc, exc


def expand(base, patterns):
    out = set()
    for p in patterns:
        for f in glob.glob(os.path.join(base, p), recursive=True):
            if os.path.isfile(f) and f.endswith(SUFFIXES):
                out.add(os.path.relpath(f, base))
    return out


def selected(base, extra=None):
    inc, exc = read_lists(base, extra)
    return expand(base, inc) - expand(base, exc)


def main():
    if sys.argv[1:2] == ['--missing']:
        base = os.getcwd()
        have = selected(base)
        for f in sorted(expand(base, ['src/main/java/**'])):
            if f not in have:
                print(f)
        return
    base, target = sys.argv[1], sys.argv[2]
    extra = sys.argv[3] if len(sys.argv) > 3 else os.environ.get('BUILD_SET_EXTRA')
    out = os.path.join(target, 'src-set')
    new = {}
    for rel in selected(base, extra):
        for kind, roots in ROOTS.items():
            root = next((r for r in roots if rel.startswith(r + '/')), None)
            if root:
                new[os.path.join(out, kind, os.path.relpath(rel, root))] = os.path.join(base, rel)
                break
    # copy only what changed, drop what left the set (keeps javac's stale check meaningful)
    for kind in ROOTS:
        os.makedirs(os.path.join(out, kind), exist_ok=True)
    for dirpath, _, names in os.walk(out):
        for n in names:
            p = os.path.join(dirpath, n)
            if p not in new:
                os.remove(p)
    for dst, src in new.items():
        if os.path.exists(dst) and os.path.getmtime(dst) == os.path.getmtime(src) \
                and os.path.getsize(dst) == os.path.getsize(src):
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
    print(f'source-set.py: {len(new)} files in the build')


if __name__ == '__main__':
    main()
