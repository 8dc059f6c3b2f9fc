// What the Android Gradle plugin would do for this project, done for Maven in its initialize phase:
// 1. each resolved AAR is unpacked and its classes.jar put on the compile and test class paths;
// 2. the sources that build (src/main/java and stubs/, less the files that the README's out-of-build
//    lists name) are copied to ${build.src};
// 3. the resources of the AARs and of src/main/res are linked by aapt2 against Debian's framework-res.apk
//    into target/resources.ap_, with R.java for the app and for each library that uses its R;
// 4. Robolectric is told where the linked resources and the manifest are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
def buildSrc = new File(project.properties['build.src'])
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}
def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd.take(3).join(' ')} failed:\n${text.take(20000)}")
}

// 1. AARs
def classpathJar = new DefaultArtifactHandler('jar')
classpathJar.addedToClasspath = true
def libraries = []
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(a.file, dir)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { f ->
        def extra = new org.apache.maven.artifact.DefaultArtifact(a.groupId, "${a.artifactId}-${f.name - '.jar'}", a.version, a.scope, 'jar', null, classpathJar)
        extra.file = f
        extraJars << extra
    }
    def jar = new File(dir, 'classes.jar')
    def manifest = new File(dir, 'AndroidManifest.xml').text
    def pkg = (manifest =~ /package="([^"]+)"/)[0][1]
    libraries << [dir: dir, pkg: pkg, jar: jar, scope: a.scope]
    a.file = jar
    a.artifactHandler = classpathJar
}

if (extraJars) project.artifacts = new LinkedHashSet(project.artifacts + extraJars)

// 2. Sources. The README's two lists ("Out of the build" and "Not built yet") name paths under src/main/java
// as `globs` at the start of their lines.
def readme = new File(base, 'README.md').text
def excluded = []
def inList = false
readme.eachLine { line ->
    if (line.startsWith('## ')) inList = line ==~ /## (Out of the build|Not built yet).*/
    else if (inList) {
        def m = line =~ /^- `([^`]+)`/
        if (m) excluded << FileSystems.default.getPathMatcher('glob:' + m[0][1])
    }
}
buildSrc.deleteDir()
[new File(base, 'src/main/java'), new File(base, 'stubs')].each { root ->
    if (!root.exists()) return
    def rootPath = root.toPath()
    Files.walk(rootPath).filter { Files.isRegularFile(it) }.each { Path p ->
        def rel = rootPath.relativize(p)
        if (root.name == 'java' && excluded.any { it.matches(rel) }) return
        def out = buildSrc.toPath().resolve(rel)
        Files.createDirectories(out.parent)
        Files.copy(p, out)
    }
}

// 3. Resources
def resOut = new File(target, 'res')
resOut.mkdirs()
def compiled = []
libraries.each { lib ->
    def res = new File(lib.dir, 'res')
    if (!res.exists() || !res.list()) return
    def flat = new File(resOut, lib.dir.name + '.zip')
    if (!flat.exists()) {
        // Debian's aapt2 (Android 10) and its framework-res.apk (API 29) know neither <macro>, nor the API 31
        // system colours, nor android:lStar (each library's R then reads lStar for it, see below).
        def filtered = new File(lib.dir, 'res-aapt2')
        filtered.deleteDir()
        def macros = [:]
        res.eachDir { d ->
            d.eachFileMatch(~/.*\.xml/) { f ->
                (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
            }
        }
        def expand
        expand = { String text -> text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> expand(macros[name]) } }
        res.eachDir { d ->
            if (d.name ==~ /.*-v3[1-9].*/) return
            def outDir = new File(filtered, d.name)
            outDir.mkdirs()
            d.eachFile { f ->
                def text = f.name.endsWith('.xml') ? f.getText('UTF-8') : null
                if (text != null && (text.contains('macro') || text.contains('android:lStar'))) {
                    text = expand(text.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, ''))
                            .replaceAll(/\s*<attr name="android:lStar"\/>/, '')
                    new File(outDir, f.name).setText(text, 'UTF-8')
                } else Files.copy(f.toPath(), new File(outDir, f.name).toPath())
            }
        }
        run(['aapt2', 'compile', '--dir', filtered.path, '-o', flat.path])
    }
    compiled << flat
}
def appFlat = new File(resOut, 'app.zip')
appFlat.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res').path, '-o', appFlat.path])
def apk = new File(target, 'resources.ap_')
def symbols = new File(resOut, 'R.txt')
def rDir = new File(target, 'r')
rDir.deleteDir()
def link = ['aapt2', 'link', '-o', apk.path, '-I', frameworkRes,
            '--manifest', new File(base, 'src/main/AndroidManifest.xml').path, '--auto-add-overlay',
            '--java', rDir.path, '--output-text-symbols', symbols.path]
compiled.each { link += ['-R', it.path] }
link += ['-R', appFlat.path]
run(link)
new File(rDir, 'com/talredor/iquitos/mainapp/R.java').with { r ->
    def out = new File(buildSrc, 'com/talredor/iquitos/mainapp/R.java')
    out.parentFile.mkdirs()
    out.text = r.text
}

// Each library whose classes use its R gets one, with the final ids of the symbols its R.txt lists.
def finalIds = [:]
symbols.eachLine { line ->
    def parts = line.split(' ', 4)
    finalIds["${parts[1]} ${parts[2]}"] = line
}
libraries.each { lib ->
    def rTxt = new File(lib.dir, 'R.txt')
    if (!rTxt.exists() || rTxt.length() == 0) return
    def rRef = (lib.pkg.replace('.', '/') + '/R$').getBytes('UTF-8')
    def uses = false
    new ZipFile(lib.jar).withCloseable { z ->
        uses = z.entries().any { e -> !e.directory && e.name.endsWith('.class') && indexOf(z.getInputStream(e).bytes, rRef) >= 0 }
    }
    if (!uses) return
    def byType = [:].withDefault { [] }
    rTxt.eachLine { line ->
        def parts = line.split(' ', 4)
        def known = finalIds["${parts[1]} ${parts[2]}"]
        if (!known && parts[2].contains('_android_lStar'))
            known = finalIds["${parts[1]} ${parts[2].replace('_android_lStar', '_lStar')}"]?.replace('_lStar ', '_android_lStar ')
        if (known) byType[parts[1]] << known
    }
    def sb = new StringBuilder("package ${lib.pkg};\n\npublic final class R {\n")
    byType.each { type, lines ->
        sb << "  public static final class $type {\n"
        lines.each { l ->
            def p = l.split(' ', 4)
            def value = p[0] == 'int[]' ? "new int[] ${p[3]}" : p[3]
            sb << "    public static ${p[0]} ${p[2]} = $value;\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def out = new File(buildSrc, lib.pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}

// 4. Robolectric
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.absolutePath}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_custom_package=com.talredor.iquitos.mainapp
"""

int indexOf(byte[] data, byte[] pattern) {
    for (int i = 0; i <= data.length - pattern.length; i++) {
        int j = 0
        while (j < pattern.length && data[i + j] == pattern[j]) j++
        if (j == pattern.length) return i
    }
    return -1
}
